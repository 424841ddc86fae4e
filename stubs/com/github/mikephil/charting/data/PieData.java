// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by the registry): PieData.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet[] dataSets) {
        super(dataSets);
    }
}
