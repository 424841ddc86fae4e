// Stand-in for a Google Mobile Ads SDK internal (not served under this name): the local ad-manager creator app/ads/AppOpenAdLoader and SearchAdLoader call.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.ads.AdConfig;

public class gi0 {
    public Object o(Context context, AdConfig config, String adUnitId, yo adapterCreator, int kind) {
        return null;
    }
}
