// Stand-in for the Google Mobile Ads SDK's interstitial ad implementation (not served under this name): the
// placeholder interstitial; c is its ad manager, which takes the full-screen callback.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdServiceBinder;

public final class jn extends InterstitialAd {
    public final AdServiceBinder c = new AdServiceBinder();

    @Override
    public void show(Activity activity) {
        c.present(null);
    }
}
