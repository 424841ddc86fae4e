// Stand-in for the Google Mobile Ads SDK's interstitial ad implementation (not served under this name): the
// placeholder interstitial; c is its ad manager, which takes the full-screen callback.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import app.ads.AdServiceBinder;

public final class jn extends c4.a_2 {
    public final AdServiceBinder c = new AdServiceBinder();

    @Override
    public void show(Activity activity) {
        c.present(null);
    }
}
