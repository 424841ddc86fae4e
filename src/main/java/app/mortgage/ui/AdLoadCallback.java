/*
 * Receives the result of an interstitial ad load. On success the ad is cast and stored in the
 * loader's delegate field, and the activity is attached to the loader only when pending is true. A
 * failed load leaves the loader unchanged.
 */
package app.mortgage.ui;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.bridge.CallbackAdapter;

public final class AdLoadCallback extends InterstitialAdLoadCallback {

    public final CallbackAdapter loader;
    public final Activity activity;
    public final boolean pending;

    public AdLoadCallback(CallbackAdapter loader, FragmentActivity activity) {
        this.loader = loader;
        this.pending = false;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Object loaded) {
        InterstitialAd ad = (InterstitialAd) loaded;
        loader.delegate = ad;
        if (pending) {
            loader.attachActivity(activity);
        }
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
    }
}
