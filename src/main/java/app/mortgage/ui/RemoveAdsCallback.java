/*
 * Two roles share this class: as the remove-ads dialog's DataListener it shows or loads the
 * rewarded ad, and run records the ad-free end time. Only onDataChanged reads fragment;
 * RewardedAdHolder builds this with a null fragment, which run never reads.
 */
package app.mortgage.ui;

import android.app.Activity;

import androidx.preference.PreferenceManager;

import com.calvalin.android.mortgageloan.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.ads.RewardedAdHolder;

import java.util.concurrent.TimeUnit;

/**
 * OK on the remove-ads dialog shows the rewarded ad, or loads it and shows it when none is held (a failed load tells
 * that no video is available). Run as the ad's reward, it turns the ads off for a day: key_adFreeUntil holds the end
 * of that period, which AppUtils.isCacheStale reads.
 */
public final class RemoveAdsCallback implements DataListener, Runnable {
    public final MortgageFragment fragment;
    public final Activity activity;

    public RemoveAdsCallback(MortgageFragment fragment, Activity activity, int kind) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onDataChanged() {
        // loadedAd picks the branch: a held ad is shown at once, otherwise a fresh load starts and
        // VideoAdLoadCallback receives the holder and the activity.
        RewardedAdHolder holder = fragment.adManager;
        if (holder.loadedAd != null) {
            holder.showAd(activity);
        } else {
            RewardedAd.load(activity, activity.getString(R.string.admob_rewardedAds_unitID), new AdRequest.Builder().build(),
                    new VideoAdLoadCallback(holder, true, activity));
        }
    }

    @Override
    public void run() {
        // Example: a reward at time t stores t + 86,400,000 ms; a second reward restarts the day
        // from its own time instead of adding to the first.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putLong("key_adFreeUntil", System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)).apply();
    }
}
