// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by the registry): Utils.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    /** Converts dp to pixels. */
    public static float convertDpToPixel(float dp) {
        // Uses system display metrics; MPAndroidChart needs Utils.init and otherwise returns dp
        // unchanged.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
