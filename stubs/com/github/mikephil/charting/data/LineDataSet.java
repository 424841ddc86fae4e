// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by the registry): LineDataSet.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends BaseDataSet<Entry> {
    /** Axis dependency (enum ordinal + 1). */
    public int mAxisDependency;
    /** Highlight colour. */
    public int u;
    /** Draw circles. */
    public boolean mDrawCircles = true;

    public LineDataSet(String label, List<Entry> entries) {
        super(label, entries);
    }

    /** A styling setter whose constant argument the app's build folded away: nothing to keep. */
    public void i() {
    }
}
