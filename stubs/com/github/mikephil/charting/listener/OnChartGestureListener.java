// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by the registry):
// OnChartGestureListener, with the one callback the chart stand-ins make.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

public interface OnChartGestureListener {
    void onChartSingleTapped(MotionEvent me);
}
