// Stand-in for a Google Mobile Ads SDK internal (not served under this name): only what app/ads/AdHelper calls.
package app.overlay;

import android.content.Context;

import com.google.android.gms.internal.ads.ee0;

public class IntentLauncher {
    public static void launch(Context context, LaunchIntentInfo info, Object listener, Object extra, ee0 callback, Object reporter) {
    }
}
