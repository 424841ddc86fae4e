// Stand-in for a Google Mobile Ads SDK internal (not served under this name): only what app/ads/AdHelper calls.
package app.launch;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.ads.ee0;

public class ActivityLauncher {
    public static void startWithCallback(Context context, Intent intent, ee0 callback, Object reporter) {
        context.startActivity(intent);
    }

    public static void start(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
