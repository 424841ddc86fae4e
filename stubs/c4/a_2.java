// Stand-in for the Google Mobile Ads SDK's InterstitialAd (not served under this name): a load succeeds with a
// placeholder interstitial (no network).
package c4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adload.LoadCallback;
import adload.LoadedAd;
import com.google.android.gms.internal.ads.jn;
import fullscreen.FullScreenAd;

public abstract class a_2 implements LoadedAd, FullScreenAd {
    public static void a(Context context, String adUnitId, q3.g_2 request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new jn()));
    }
}
