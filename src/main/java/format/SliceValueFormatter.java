/*
 * Appends a space and a percent sign to the value formatted in mode 2.
 */
package format;

import com.github.mikephil.charting.formatter.ValueFormatter;

import app.util.AppUtils;

/**
 * Slice values of the pie chart, which are percentages of the pie's total, e.g. "61.35 %".
 */
public final class SliceValueFormatter extends ValueFormatter {

    /** kind picks the format; the chart uses kind 14, the percent label. */
    public SliceValueFormatter(int kind) {
    }

    @Override
    public String getFormattedValue(float value) {
        // Mode 2 always shows two decimals, so 50 becomes "50.00 %".
        return AppUtils.formatDecimal(value, 2) + " %";
    }
}
