// Stand-in for a Google Mobile Ads SDK internal (not served under this name): only what app/ads/AppOpenAdLoader and SearchAdLoader use.
package app.ads;

import android.content.Context;

public class AdClientFactory {
    public Object localCreator;

    public static void recordFallback(Context context, String kind) {
    }
}
