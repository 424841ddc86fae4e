// Stand-in for the Google Mobile Ads SDK's ad manager binder (not served under this name): holds the full-screen
// callback and presents the placeholder ad by running the callbacks in order.
package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdServiceBinder {
    public CallbackBinder callback;

    public void setCallback(CallbackBinder callback) throws RemoteException {
        this.callback = callback;
    }

    /** Showed, then the reward (rewarded ads only), then dismissed, on the main thread. */
    public void present(Runnable onReward) {
        // No ad is drawn and onAdImpression never fires, unlike the SDK; the dismissed callback
        // follows right after the showed one.
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback listener = callback != null ? callback.listener : null;
            if (listener != null) listener.onAdShowedFullScreenContent();
            if (onReward != null) onReward.run();
            if (listener != null) listener.onAdDismissedFullScreenContent();
        });
    }
}
