// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by the registry): BaseDataSet.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataSet<T extends Entry> {
    public final String label;
    public final List<T> entries;
    /** Colours, one per entry (repeated when fewer). */
    public List<Integer> mColors = new ArrayList<>(List.of(Color.rgb(140, 234, 255)));
    /** Value text colours. */
    public final List<Integer> mValueColors = new ArrayList<>(List.of(Color.BLACK));
    /** Draw values. */
    public boolean mDrawValues = true;
    /** Value text size in pixels. */
    public float mValueTextSize = Utils.convertDpToPixel(17f);
    /** Value typeface. */
    public Typeface mValueTypeface;
    /** Value formatter. */
    public ValueFormatter mValueFormatter;

    public BaseDataSet(String label, List<T> entries) {
        this.label = label;
        this.entries = entries;
    }

    /** Sets the one colour of the data set. */
    public void h(int color) {
        mColors = new ArrayList<>(List.of(color));
    }
}
