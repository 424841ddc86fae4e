// Stand-in for the Google Mobile Ads SDK's RewardedAdLoadCallback (the SDK's ads can't be reached here).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    /**
     * Takes Object here; the SDK passes a RewardedAd.
     */
    public abstract void onAdLoaded(Object loadedAd);

    public abstract void onAdFailedToLoad(LoadAdError error);
}
