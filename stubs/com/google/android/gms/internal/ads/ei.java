// Stand-in for the Google Mobile Ads SDK's flag definitions (not served under this name): the flags MainActivity reads.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ei {
    /** Start-up on a background thread, when gj allows it. */
    public static final wh Ka = new wh(Boolean.TRUE);
    /** Open an ad's click target without the ad overlay (app/ads/AdHelper). */
    public static final wh Fc = new wh(Boolean.FALSE);

    /** Loads the flags for the context; the stand-in's flags are fixed. */
    public static void a(Context context) {
    }
}
