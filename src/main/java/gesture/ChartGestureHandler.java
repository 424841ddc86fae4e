/*
 * Forwards a single tap on the pie chart to a new ClickDispatcher of kind 6 with the pie chart as
 * the clicked view, so both charts share one toggle path and this handler keeps no state.
 */
package gesture;

import com.github.mikephil.charting.listener.OnChartGestureListener;

import android.view.MotionEvent;

import app.mortgage.ui.LoanChartFragment;
import app.ui.ClickDispatcher;

/**
 * Gestures on the pie chart: a tap toggles the pie as a tap on the line chart does.
 */
public final class ChartGestureHandler implements OnChartGestureListener {
    public final LoanChartFragment fragment;

    public ChartGestureHandler(LoanChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
        new ClickDispatcher(6, fragment).onClick(fragment.pieChart);
    }
}
