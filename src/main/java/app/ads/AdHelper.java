/*
 * Several unrelated interfaces are served by one class, and the final kind field, fixed at
 * construction, decides which branch getConfigValue and compareVersions take. getConfigValue reads
 * one measurement flag per kind, or returns MainHandler.handler for kind 9. compareVersions takes
 * a local and a remote module version from a VersionSource and turns them into a selection of -1,
 * 0 or 1. Version lookups, binder wrapping and form-failure logging ignore kind. The static
 * launchAdOverlay either hands an overlay straight to IntentLauncher or builds an intent for the
 * ad activity and starts it through ActivityLauncher.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.ee0;
import com.google.android.gms.internal.ads.ei;
import com.google.android.gms.internal.ads.n80;
import com.google.android.gms.internal.ads.tv0;
import com.google.android.gms.internal.measurement.a9_2;
import com.google.android.gms.internal.measurement.b9_2;
import com.google.android.gms.internal.measurement.d9_2;
import com.google.android.gms.internal.measurement.i8_2;
import com.google.android.gms.internal.measurement.j8_2;
import com.google.android.gms.internal.measurement.l8_2;
import com.google.android.gms.internal.measurement.m9;
import com.google.android.gms.internal.measurement.n9;
import com.google.android.gms.internal.measurement.p9;
import com.google.android.gms.internal.measurement.q8_2;
import com.google.android.gms.internal.measurement.s8_2;
import com.google.android.gms.internal.measurement.t8_2;

import app.binder.BinderMapper;
import app.consent.MainHandler;
import app.consent.ValueSupplier;
import app.consentform.FormError;
import app.consentform.FormLoadFailureListener;
import app.launch.ActivityLauncher;
import app.measurement.FlagRegistry;
import app.measurement.FlagSupplier;
import app.module.ModuleVersions;
import app.module.VersionPolicy;
import app.module.VersionSelection;
import app.module.VersionSource;
import app.overlay.IntentLauncher;
import app.overlay.LaunchIntentInfo;
import app.runtime.Services;

import java.util.List;

public final class AdHelper implements BinderMapper, VersionSource, VersionPolicy, ValueSupplier, FormLoadFailureListener, FlagSupplier {

    // Selects which behaviour the shared entry points of this class use.
    public final int kind;

    /**
     * Kind 3 matches no case in getConfigValue or compareVersions, so both methods take their
     * default branch.
     */
    public AdHelper() {
        this.kind = 3;
    }

    public AdHelper(int kind) {
        this.kind = kind;
    }

    /**
     * The argument is ignored; kind 11 also falls through to the default branch of both switches.
     */
    public AdHelper(Object unused) {
        this.kind = 11;
    }

    /**
     * Opens an overlay one of two ways. When J is 4 and B is null, it reports the click and passes
     * the launch info straight to IntentLauncher. Otherwise it packs the whole parcel into an
     * intent for AdActivity. sendResult only affects the second path, where it becomes the
     * shouldCallOnOverlayOpened extra.
     */
    public static final void launchAdOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean sendResult, ee0 callback) {
        if (adOverlayInfoParcel.J == 4 && adOverlayInfoParcel.B == null) {
            AdClickListener adListener = adOverlayInfoParcel.A;
            if (adListener != null) {
                adListener.onAdClicked();
            }
            n80 n80Var = adOverlayInfoParcel.T;
            if (n80Var != null) {
                n80Var.B();
            }
            // C must be non-null on this path, because e() is called on it before the launch info
            // is checked.
            Activity activityE = adOverlayInfoParcel.C.e();
            LaunchIntentInfo launchInfo = adOverlayInfoParcel.z;
            // The activity is used only when launch info exists, its preferActivityContext is set
            // and C returned an activity; in every other case the caller's context is kept.
            Context contextApplicationContext = (launchInfo == null || !launchInfo.preferActivityContext || activityE == null) ? context : activityE;
            IntentLauncher intentLauncher = Services.instance.intentLauncher;
            LaunchIntentInfo overlayLaunchInfo = adOverlayInfoParcel.z;
            // launchExtra comes from the same launch info, so a null z passes null for both the
            // info and the extra.
            IntentLauncher.launch(contextApplicationContext, overlayLaunchInfo, adOverlayInfoParcel.H, overlayLaunchInfo != null ? overlayLaunchInfo.launchExtra : null, callback, adOverlayInfoParcel.P);
            return;
        }
        Intent intent = new Intent();
        // setClassName with a Context resolves the activity class inside the caller's own package.
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        // L must be non-null here; its C value is copied into the extra.
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.L.C);
        intent.putExtra("shouldCallOnOverlayOpened", sendResult);
        // The parcel is wrapped in a one-entry Bundle, stored under the same key as the intent
        // extra that carries it.
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        if (!(context instanceof Activity)) {
            // This value is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity
            // is started from a context that is not an Activity.
            intent.addFlags(268435456);
        }
        // When the Fc flag is on, the callback and P go to the launcher with the intent; otherwise
        // the intent is started plainly and the callback is never called from here.
        if (((Boolean) ClientSettings.instance.flags.a(ei.Fc)).booleanValue()) {
            ActivityLauncher activityLauncher = Services.instance.activityLauncher;
            ActivityLauncher.startWithCallback(context, intent, callback, adOverlayInfoParcel.P);
            return;
        }
        ActivityLauncher activityLauncher2 = Services.instance.activityLauncher;
        ActivityLauncher.start(context, intent);
    }


    /**
     * Looper.myLooper returns null on a thread without a looper, so such threads report false.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public final Object getConfigValue() {
        // Each kind reads one flag from a measurement flag holder. The long flags for kinds 18 to
        // 21 and 25 are narrowed to int, dropping any high bits, while kinds 24, 26, 27 and the
        // default keep the full long.
        switch (kind) {
            case 12:
                ((p9) ((m9) n9.A.get())).getClass();
                return ((Boolean) p9.d.a()).booleanValue();
            case 13:
                List list = FlagRegistry.all;
                ((p9) ((m9) n9.A.get())).getClass();
                return ((Boolean) p9.h.a()).booleanValue();
            case 14:
                List list2 = FlagRegistry.all;
                ((p9) ((m9) n9.A.get())).getClass();
                return ((Boolean) p9.j.a()).booleanValue();
            case 15:
                List list3 = FlagRegistry.all;
                ((p9) ((m9) n9.A.get())).getClass();
                return ((Boolean) p9.c.a()).booleanValue();
            case 16:
                List list4 = FlagRegistry.all;
                ((p9) ((m9) n9.A.get())).getClass();
                return ((Boolean) p9.a.a()).booleanValue();
            case 17:
                List list5 = FlagRegistry.all;
                ((d9_2) ((a9_2) b9_2.A.get())).getClass();
                return ((Boolean) d9_2.a.a()).booleanValue();
            case 18:
                List list6 = FlagRegistry.all;
                ((l8_2) ((i8_2) j8_2.A.get())).getClass();
                return (int) ((Long) l8_2.e0.a()).longValue();
            case 19:
                List list7 = FlagRegistry.all;
                ((l8_2) ((i8_2) j8_2.A.get())).getClass();
                return (int) ((Long) l8_2.d0.a()).longValue();
            case 20:
                List list8 = FlagRegistry.all;
                ((l8_2) ((i8_2) j8_2.A.get())).getClass();
                return (int) ((Long) l8_2.c0.a()).longValue();
            case 21:
                List list9 = FlagRegistry.all;
                ((l8_2) ((i8_2) j8_2.A.get())).getClass();
                return (int) ((Long) l8_2.p.a()).longValue();
            case 22:
                List list10 = FlagRegistry.all;
                ((l8_2) ((i8_2) j8_2.A.get())).getClass();
                return (String) l8_2.l.a();
            case 23:
                List list11 = FlagRegistry.all;
                ((l8_2) ((i8_2) j8_2.A.get())).getClass();
                return (String) l8_2.F.a();
            case 24:
                List list12 = FlagRegistry.all;
                ((l8_2) ((i8_2) j8_2.A.get())).getClass();
                return ((Long) l8_2.b.a()).longValue();
            case 25:
                List list13 = FlagRegistry.all;
                ((l8_2) ((i8_2) j8_2.A.get())).getClass();
                return (int) ((Long) l8_2.H.a()).longValue();
            case 26:
                List list14 = FlagRegistry.all;
                ((l8_2) ((i8_2) j8_2.A.get())).getClass();
                return ((Long) l8_2.K.a()).longValue();
            case 27:
                List list15 = FlagRegistry.all;
                ((l8_2) ((i8_2) j8_2.A.get())).getClass();
                return ((Long) l8_2.I.a()).longValue();
            case 28:
                List list16 = FlagRegistry.all;
                ((s8_2) ((t8_2) q8_2.A.get())).getClass();
                return ((Boolean) s8_2.a.a()).booleanValue();
            case 9:
                // Kind 9 returns MainHandler.handler, not a flag value, after passing it to tv0.S.
                Handler handler = MainHandler.handler;
                tv0.S(handler);
                return handler;
            default:
                // Every kind without its own case lands here, including 3 and 11 from the
                // constructors and 6.
                List list17 = FlagRegistry.all;
                ((l8_2) ((i8_2) j8_2.A.get())).getClass();
                return ((Long) l8_2.Z.a()).longValue();
        }
    }

    @Override
    public final Object asLoaderInterface(Object obj) {
        // A null binder yields a null result.
        IBinder iBinder = (IBinder) obj;
        AdManagerCreatorProxy appAdManager = null;
        if (iBinder != null) {
            // If the binder already holds a local AdManagerCreatorProxy for this descriptor, that
            // object is reused; any other result, null included, leads to a new proxy wrapping the
            // binder.
            IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
            if (iInterfaceQueryLocalInterface instanceof AdManagerCreatorProxy) {
                appAdManager = (AdManagerCreatorProxy) iInterfaceQueryLocalInterface;
            } else {
                appAdManager = new AdManagerCreatorProxy(iBinder);
            }
        }
        return appAdManager;
    }

    @Override
    public final int getLocalVersion(Context context, String str) {
        // Delegates to ModuleVersions; compareVersions reaches this through whichever
        // VersionSource it is given, which may be this object.
        return ModuleVersions.queryLocalVersion(context, str);
    }

    @Override
    public final VersionSelection compareVersions(Context context, String str, VersionSource versionSource) {
        int result = 0;
        switch (kind) {
            case 6: {
                VersionSelection selection = new VersionSelection();
                // Both branches read the local version before the remote one and store both in the
                // selection before deciding.
                selection.localVersion = versionSource.getLocalVersion(context, str);
                int remoteVersion = versionSource.getRemoteVersion(context, str, true);
                selection.remoteVersion = remoteVersion;
                int localVersion = selection.localVersion;
                // A local version of 0 leaves result at 0, so any positive remote version wins:
                // local 0 with remote 5 gives 1 in both branches.
                if (localVersion == 0) {
                    if (remoteVersion == 0) {
                        selection.selection = result;
                        return selection;
                    }
                } else {
                    result = localVersion;
                }
                // On equal versions this policy yields -1, the default one yields 1.
                if (result >= remoteVersion) {
                    result = -1;
                } else {
                    result = 1;
                }
                selection.selection = result;
                return selection;
            }
            default: {
                VersionSelection selection = new VersionSelection();
                selection.localVersion = versionSource.getLocalVersion(context, str);
                int remoteVersion = versionSource.getRemoteVersion(context, str, true);
                selection.remoteVersion = remoteVersion;
                int localVersion = selection.localVersion;
                if (localVersion == 0) {
                    if (remoteVersion == 0) {
                        selection.selection = result;
                        return selection;
                    }
                } else {
                    result = localVersion;
                }
                // Local 5 with remote 3 fails the test and gives -1; local 3 with remote 3 passes
                // and gives 1.
                if (remoteVersion >= result) {
                    result = 1;
                } else {
                    result = -1;
                }
                selection.selection = result;
                return selection;
            }
        }
    }

    @Override
    public final int getRemoteVersion(Context context, String str, boolean z) {
        // z is passed through unchanged; compareVersions always supplies true.
        return ModuleVersions.queryRemoteVersion(context, str, z);
    }

    @Override
    public final void onFormLoadFailed(FormError error) {
        // error must be non-null, since its message is read to build the log line.
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=" + error.message);
    }
}
