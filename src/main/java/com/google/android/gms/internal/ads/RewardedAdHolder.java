/*
 * Holds the one rewarded ad that RemoveAdsCallback shows or loads; showAd attaches an
 * AdStateListener for the ad's full-screen events and passes a RemoveAdsCallback as the reward
 * action.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardedAd;

import app.mortgage.ui.AdStateListener;
import app.mortgage.ui.ConsentResetAction;
import app.mortgage.ui.RemoveAdsCallback;

// The app's rewarded-ad holder: loadedAd is the loaded ad. It is also the consent form's loaded listener.
public final class RewardedAdHolder {
    public RewardedAd loadedAd;

    public RewardedAdHolder() {
    }

    // The consent form's loaded listener; the form is never available, so nothing calls it back.
    public RewardedAdHolder(Activity activity, ConsentResetAction onDismissed) {
    }

    // Shows the held ad; its reward starts the ad-free period.
    public final void showAd(Activity activity) {
        // loadedAd must not be null here; RemoveAdsCallback checks it before calling.
        loadedAd.setFullScreenContentCallback(new AdStateListener(0, this));
        loadedAd.show(activity, new RemoveAdsCallback(null, activity, 1));
    }
}
