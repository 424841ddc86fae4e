package app.mortgage.ui;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.internal.ads.RewardedAdHolder;
import com.google.android.gms.internal.ads.wt;
import com.calvalin.android.mortgageloan.R;

public final class VideoAdLoadCallback extends c4.b_2 {
    public final RewardedAdHolder ad;
    public final boolean showToast;
    public final Activity activity;

    public VideoAdLoadCallback(RewardedAdHolder ad, boolean showToast, Activity activity) {
        this.ad = ad;
        this.showToast = showToast;
        this.activity = activity;
    }

    @Override
    public final void p(Object loadedAd) {
        // Stores the loaded ad in ad.loadedAd. showToast also decides whether ad.showAd(activity) runs right
        // after the load.
        wt rewardedAd = (wt) loadedAd;
        this.ad.loadedAd = rewardedAd;
        if (this.showToast) {
            this.ad.showAd(this.activity);
        }
    }

    @Override
    public final void o(q3.m_2 error) {
        // Clears ad.loadedAd so a failed load leaves no earlier ad in place. A duration of 1 is
        // Toast.LENGTH_LONG.
        this.ad.loadedAd = null;
        if (this.showToast) {
            Toast.makeText(this.activity, this.activity.getString(R.string.video_not_available), 1).show();
        }
    }
}
