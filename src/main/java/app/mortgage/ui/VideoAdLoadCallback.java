package app.mortgage.ui;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.internal.ads.RewardedAdHolder;
import com.calvalin.android.mortgageloan.R;

public final class VideoAdLoadCallback extends RewardedAdLoadCallback {
    public final RewardedAdHolder ad;
    public final boolean showToast;
    public final Activity activity;

    public VideoAdLoadCallback(RewardedAdHolder ad, boolean showToast, Activity activity) {
        this.ad = ad;
        this.showToast = showToast;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        // Stores the loaded ad in ad.loadedAd. showToast also decides whether ad.showAd(activity) runs right
        // after the load.
        RewardedAd rewardedAd = (RewardedAd) loadedAd;
        this.ad.loadedAd = rewardedAd;
        if (this.showToast) {
            this.ad.showAd(this.activity);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Clears ad.loadedAd so a failed load leaves no earlier ad in place.
        this.ad.loadedAd = null;
        if (this.showToast) {
            Toast.makeText(this.activity, this.activity.getString(R.string.video_not_available), Toast.LENGTH_LONG).show();
        }
    }
}
