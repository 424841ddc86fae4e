// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (the SDK's ads can't be reached here).
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdImpression and onAdFailedToShowFullScreenContent.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
