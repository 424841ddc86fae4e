// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by the registry): LineData.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet[] dataSets) {
        super(dataSets);
    }
}
