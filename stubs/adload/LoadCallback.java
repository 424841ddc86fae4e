// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback (not served under this name).
package adload;

import aderrors.AdError;

public abstract class LoadCallback {
    public abstract void onAdLoaded(Object loadedAd);

    public abstract void onAdFailedToLoad(AdError error);
}
