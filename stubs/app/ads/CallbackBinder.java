// Stand-in for the Google Mobile Ads SDK's full-screen callback binder (not served under this name).
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class CallbackBinder {
    public final FullScreenContentCallback listener;

    public CallbackBinder(FullScreenContentCallback listener) {
        this.listener = listener;
    }
}
