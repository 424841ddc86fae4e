// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by the registry): Easing.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {
    /** Ease in and out, quadratic. */
    public static final TimeInterpolator EaseInOutQuad = t -> t < 0.5f ? 2 * t * t : -1 + (4 - 2 * t) * t;
}
