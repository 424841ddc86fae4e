// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by the registry): AxisBase.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    /** Label formatter. */
    public ValueFormatter mAxisValueFormatter;
    /** Axis line colour. */
    public int mAxisLineColor;
    /** Draw grid lines, draw labels. */
    public boolean mDrawGridLines = true, q = true;
}
