// Stand-in for the Google Mobile Ads SDK's RewardedAd (the SDK's ads can't be reached here): a load succeeds with a
// placeholder ad; show() runs its full-screen callbacks with the reward between showed and dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdServiceBinder;
import app.ads.CallbackBinder;

public final class RewardedAd {
    public final AdServiceBinder c = new AdServiceBinder();

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new RewardedAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        c.callback = new CallbackBinder(callback);
    }

    public void show(Activity activity, Runnable onReward) {
        // Activity is ignored; the SDK takes an OnUserEarnedRewardListener, not a Runnable.
        c.present(onReward);
    }
}
