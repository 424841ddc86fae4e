package app.mortgage.ui;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.internal.ads.RewardedAdHolder;

// Clears the held ad reference from the ad callbacks.
public final class AdStateListener extends FullScreenContentCallback {

    static final int TYPE_VIDEO_AD = 0;

    public final int type;
    /**
     * Its class depends on type: RewardedAdHolder for TYPE_VIDEO_AD, app.bridge.CallbackAdapter otherwise. A
     * mismatched pairing throws ClassCastException at the cast.
     */
    public final Object target;

    public AdStateListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAdClicked() {}

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Only non-video types act here. TYPE_VIDEO_AD is a no-op.
        switch (type) {
            case TYPE_VIDEO_AD:
                break;
            default:
                ((app.bridge.CallbackAdapter) target).delegate = null;
                // Time 30 seconds from now
                LoanModel.getInstance().nextInterstitialTime = System.currentTimeMillis() + 30000L;
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Only TYPE_VIDEO_AD clears RewardedAdHolder.loadedAd. Every other type does nothing here.
        switch (type) {
            case TYPE_VIDEO_AD:
                ((RewardedAdHolder) target).loadedAd = null;
                break;
            default:
                break;
        }
    }

}
