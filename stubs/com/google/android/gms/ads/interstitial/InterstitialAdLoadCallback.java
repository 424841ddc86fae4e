// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback (the SDK's ads can't be reached here).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdError;

public abstract class InterstitialAdLoadCallback {
    /**
     * Takes Object here; the SDK passes an InterstitialAd.
     */
    public abstract void onAdLoaded(Object loadedAd);

    public abstract void onAdFailedToLoad(AdError error);
}
