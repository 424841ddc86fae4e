// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by the registry): ValueFormatter.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    /**
     * Abstract here; MPAndroidChart's default returns String.valueOf(value).
     */
    public abstract String getFormattedValue(float value);
}
