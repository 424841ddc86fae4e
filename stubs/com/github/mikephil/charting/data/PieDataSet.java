// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by the registry): PieDataSet.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends BaseDataSet<PieEntry> {
    /** Slice space, selection shift, value line width, value line part 1 offset, part 1 and part 2 length. */
    public float u, mShift, mValueLineWidth, mValueLinePart1OffsetPercentage, mValueLinePart1Length, mValueLinePart2Length;
    /** X and y value position (enum ordinal + 1), value line colour. */
    public int mXValuePosition, mYValuePosition, mValueLineColor;
    /** Value line variable length. */
    public boolean mValueLineVariableLength;

    public PieDataSet(String label, List<PieEntry> entries) {
        super(label, entries);
    }
}
