// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by the registry): PieEntry.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    public final String label;

    /**
     * Label comes first here; MPAndroidChart's constructor takes value, then label.
     */
    public PieEntry(String label, float value) {
        super(0f, value);
        this.label = label;
    }
}
