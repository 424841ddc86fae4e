// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by the registry): ChartData.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends BaseDataSet<?>> {
    /** Data sets, in the order given. */
    public final List<T> mDataSets;

    public ChartData(T[] dataSets) {
        // No min/max is computed and the list is fixed-size, unlike MPAndroidChart.
        this.mDataSets = Arrays.asList(dataSets);
    }
}
