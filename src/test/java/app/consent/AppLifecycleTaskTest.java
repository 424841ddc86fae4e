/*
 * Robolectric tests that start MainActivity through AppTestSupport and check consent and ads end
 * to end. The consent answer, the ads initializer and the interstitial holder are static, so
 * tearDown resets them and setUp calls it too, starting every test clean. Dialog buttons and menu
 * items are pressed through their views and shadows, then the main looper is idled so that the
 * work they post has run before the assertions.
 */
package app.consent;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdsInitializer;
import app.bridge.CallbackAdapter;
import app.mortgage.ui.LoanModel;
import app.util.AppUtils;

import com.calvalin.android.mortgageloan.AppTestSupport;
import com.calvalin.android.mortgageloan.MainActivity;
import com.calvalin.android.mortgageloan.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Consent request and dialog, and ads: start-up, banner, 30-second interstitial gap, remove-ads period. */
@RunWith(RobolectricTestRunner.class)
public class AppLifecycleTaskTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        AppTestSupport.freshModel();
        AppTestSupport.seenTutorial("Off");
        tearDown();
    }

    /** Resets the stand-ins' process-wide state: consent answer, ads start-up, interstitial holder. */
    @After
    public void tearDown() {
        // Status 1 is the answer under which consent is not required; tests that need the other
        // path set 2 themselves.
        ConsentUpdater.status = 1;
        AdsInitializer ads = AdsInitializer.getInstance();
        ads.initialized = ads.initializing = ads.appMuted = false;
        ads.service = null;
        CallbackAdapter.instance = null;
    }

    /** The latest dialog, showing, with the title and message given (0 = not checked). */
    private AlertDialog dialog(int title, int message) {
        // Title and message are compared through their string resources, so the check follows the
        // current locale's text.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        if (title != 0) assertEquals(activity.getString(title),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        if (message != 0) assertEquals(activity.getString(message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs whatever the click posted, so its effects are visible to the
        // next assertion.
        shadowOf(getMainLooper()).idle();
    }

    private void select(int item) {
        shadowOf(activity).clickMenuItem(item);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void consentNotRequiredStartsMutedAdsAndTheBanner() {
        activity = AppTestSupport.start().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.initStarted.get());
        assertTrue(AdsInitializer.getInstance().initialized);
        assertTrue(AdsInitializer.getInstance().appMuted);
        // The banner must be the container's first child, showing loadBannerAd added it.
        assertSame(activity.adView, ((FrameLayout) activity.findViewById(R.id.ad_view_container)).getChildAt(0));
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
    }

    @Test
    public void consentRequiredAsksThenRestartsOrCloses() {
        ConsentUpdater.status = 2;
        activity = AppTestSupport.start().get();
        // While consent is needed the ads start-up has not begun.
        assertFalse(activity.initStarted.get());
        // First button: no consent form is available, so the stored consent is cleared and the activity restarts.
        click(dialog(R.string.WeNeedConsent, R.string.WeNeedConsentDetail), DialogInterface.BUTTON_POSITIVE);
        // The stored consent gone and the activity finishing with a new MainActivity started make
        // up the restart path.
        assertFalse(activity.trackingHelper.store.preferences.contains("consent_status"));
        assertFalse(activity.trackingHelper.updating);
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Other button: "Close this app?", whose OK closes it.
        activity = AppTestSupport.start().get();
        click(dialog(R.string.WeNeedConsent, 0), DialogInterface.BUTTON_NEGATIVE);
        click(dialog(R.string.CloseThisApp, 0), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // IAB TCF strings granting purposes 1, 3, 4 and Google's vendor 755: no dialog.
        AppTestSupport.prefs().edit().putString("IABTCF_PurposeConsents", "1111111111")
                .putString("IABTCF_VendorConsents", "0".repeat(754) + "1").commit();
        activity = AppTestSupport.start().get();
        // The latest dialog is not showing, so this start asked nothing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Shares by SMS (which loads an interstitial) and comes back; true if an interstitial showed. */
    private boolean shareAndReturn() {
        select(R.id.menu_send_sms);
        assertNotNull(CallbackAdapter.instance.delegate);
        // The share activity's result comes back as cancelled, the return path on which the loaded
        // interstitial shows.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        shadowOf(getMainLooper()).idle();
        // The delegate is null once the interstitial has shown, so null means one was shown.
        return CallbackAdapter.instance.delegate == null;
    }

    @Test
    public void interstitialAfterAShareAtMostOncePer30Seconds() {
        activity = AppTestSupport.start().get();
        assertTrue(shareAndReturn());
        // The next allowed time is about 30 s ahead, checked to within 1000 ms, so a second share
        // inside that gap shows none.
        assertEquals(System.currentTimeMillis() + 30000L, LoanModel.getInstance().nextInterstitialTime, 1000);
        assertFalse(shareAndReturn());
        // Setting the time 1 ms in the past ends the gap without waiting.
        LoanModel.getInstance().nextInterstitialTime = System.currentTimeMillis() - 1;
        assertTrue(shareAndReturn());
    }

    @Test
    public void rewardedAdRemovesTheAdsForAPeriod() {
        activity = AppTestSupport.start().get();
        select(R.id.menu_remove_ads);
        click(dialog(R.string.menu_remove_ads, R.string.remove_ads_detail), DialogInterface.BUTTON_POSITIVE);
        // The reward stored an end time one day ahead, within 1000 ms of the expected value.
        assertEquals(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1),
                AppTestSupport.prefs().getLong("key_adFreeUntil", 0), 1000);
        assertFalse(AppUtils.isCacheStale(activity));
        select(R.id.menu_remove_ads);
        // A second request finds the ads already removed and shows only the done message.
        dialog(0, R.string.remove_ads_done);

        // While it lasts a new start hides the banner and loads no interstitial.
        activity = AppTestSupport.start().get();
        assertEquals(View.GONE, activity.adView.getVisibility());
        select(R.id.menu_send_sms);
        // While ad-free no interstitial holder is made at all, so the static instance stays null
        // from tearDown.
        assertNull(CallbackAdapter.instance);
    }
}
