/*
 * Turns each axis value into a whole number of years.
 */
package chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import app.mortgage.ui.LoanChartFragment;
import app.util.AppUtils;

/**
 * X-axis labels of the line chart. The x values are period (month) numbers; the labels show them
 * in years, the unit the chart's description names.
 */
public final class AxisLabelFormatter extends ValueFormatter {

    public AxisLabelFormatter(LoanChartFragment fragment) {
    }

    @Override
    public String getFormattedValue(float value) {
        // Example: x value 18 is 1.5 years and rounds half up to 2; 6 gives 1 and 0 gives 0, so
        // fractions of a year never show.
        return AppUtils.formatInteger(Math.round(value / 12f));
    }
}
