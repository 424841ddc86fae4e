// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by the registry): YAxis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
