// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by the registry): XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /** Position (enum ordinal + 1). */
    public int mPosition;
}
