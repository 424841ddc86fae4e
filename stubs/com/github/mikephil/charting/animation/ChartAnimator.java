// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by the registry): ChartAnimator.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

/** Holds the Y phase (0..1) the chart draws with; an ObjectAnimator drives it through setPhaseY. */
public final class ChartAnimator {
    /** Redraws the chart on every animation frame. */
    public final ValueAnimator.AnimatorUpdateListener mListener;
    public float phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.mListener = listener;
    }

    public void setPhaseY(float phase) {
        phaseY = phase;
    }
}
