/*
 * Draws the loan from the shared LoanModel as two charts and three totals. A line chart shows the
 * interest part, the principal part and the remaining balance of each period. A pie chart sets the
 * total interest against the loan amount. The theme's background and text colors are resolved
 * first and applied to the pie hole, the legends and the axes. One loop over all periods fills the
 * line entries and sums the interest, and that sum feeds the totals texts and the interest slice.
 * Line chart clicks go to a ClickDispatcher given 6, and pie gestures go to a ChartGestureHandler,
 * both bound to this fragment.
 */
package app.mortgage.ui;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.material.color.MaterialColors;
import com.calvalin.android.mortgageloan.R;

import chart.AxisLabelFormatter;
import format.SliceValueFormatter;
import gesture.ChartGestureHandler;
import app.ui.ClickDispatcher;
import app.util.AppUtils;

import java.util.ArrayList;

/**
 * Pie chart of the loan composition (interest part and principal part) and a line chart of the
 * amortization trend.
 */
public class LoanChartFragment extends MortgageFragment {

    /**
     * Public fields, so code holding this fragment can reach both charts after the view is built.
     */
    public PieChart pieChart;
    public LineChart lineChart;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.child_fragment_4_layout, container, false);

        // Theme colors are resolved so the charts follow the current theme.
        TypedValue outValue = new TypedValue();
        Resources.Theme theme = this.requireContext().getTheme();
        // Color for piechart hole
        theme.resolveAttribute(R.attr.myBackground, outValue, true);
        // outValue is reused, so each color is copied out of data before the next resolveAttribute
        // call overwrites it.
        int myBackgroundColor = outValue.data;

        theme.resolveAttribute(R.attr.myTextColor0, outValue, true);
        int textColorPrimary = outValue.data;

        pieChart = rootView.findViewById(R.id.piechart);
        lineChart = rootView.findViewById(R.id.linechart);
        lineChart.setOnClickListener(new ClickDispatcher(6, this));

        pieChart.setOnChartGestureListener(new ChartGestureHandler(this));

        // Slices are drawn as percentages of their sum, so the pie shows each part's share rather
        // than the amounts.
        pieChart.setUsePercentValues(true);

        Description description = pieChart.getDescription();
        description.mEnabled = false;

        pieChart.setExtraLeftOffset(5.0F);
        pieChart.setExtraTopOffset(10.0F);
        pieChart.setExtraRightOffset(60.0F);
        pieChart.setExtraBottomOffset(10.0F);

        // A coefficient near 1 lets the rotation slow down gradually after a fling instead of
        // stopping at once.
        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setRotationAngle(0); // initial rotation degree
        pieChart.setRotationEnabled(true); // user can change rotation manually
        pieChart.setHighlightPerTapEnabled(true); // user can select one segment at a time

        // animate the Y phase of the pie chart from 0 to 1 within 550 ms
        ObjectAnimator animator = ObjectAnimator.ofFloat(pieChart.mAnimator, "phaseY", new float[]{0.0F, 1.0F});
        // The animator changes phaseY on the chart's own animator, and each frame is passed to
        // that animator's update listener.
        animator.setInterpolator(Easing.EaseInOutQuad);
        animator.setDuration(550);
        animator.addUpdateListener(pieChart.mAnimator.mListener);
        animator.start();

        pieChart.setDrawEntryLabels(true);
        pieChart.setEntryLabelColor(Color.BLUE);
        pieChart.setEntryLabelTypeface(Typeface.DEFAULT);
        pieChart.setEntryLabelTextSize(13f);

        pieChart.setDrawHoleEnabled(true);
        // Both radii are percentages of the pie radius, leaving a 2 percent translucent ring
        // around the hole.
        pieChart.setHoleRadius(16f);
        pieChart.setTransparentCircleRadius(18f);
        pieChart.setTransparentCircleColor(Color.BLACK);
        pieChart.setTransparentCircleAlpha(50);
        pieChart.setHoleColor(myBackgroundColor); // the theme background color is used for the hole.

        // legend layout of the pie chart
        Legend legend = pieChart.getLegend();
        legend.mEnabled = true;
        legend.mVerticalAlignment = 1;
        legend.mHorizontalAlignment = 3;
        legend.mOrientation = 2;
        legend.mShape = 3;
        legend.mFormSize = 10f;
        legend.mFormToTextSpace = 10f;
        legend.mDrawInside = false;
        legend.mWordWrapEnabled = true;
        legend.mXEntrySpace = 10f;
        legend.mYEntrySpace = 8f;
        legend.mYOffset = Utils.convertDpToPixel(0f);
        legend.a(14f);
        // The legend text follows the theme's primary text color resolved above, so it stays
        // readable on light and dark backgrounds.
        legend.mTextColor = textColorPrimary;

        // legend of the line chart
        Legend lineLegend = lineChart.getLegend();
        lineLegend.mShape = 6;
        lineLegend.mTextColor = textColorPrimary;
        lineLegend.a(12f);

        lineChart.getDescription().mEnabled = true;
        XAxis xAxis = lineChart.getXAxis();

        xAxis.mPosition = 2;
        xAxis.mAxisLineColor = textColorPrimary;
        xAxis.mDrawGridLines = false;
        xAxis.q = true;
        xAxis.mTextColor = textColorPrimary;
        xAxis.a(11f);
        // X axis labels are produced by an AxisLabelFormatter given this fragment.
        xAxis.mAxisValueFormatter = new AxisLabelFormatter(this);

        // Amortization schedule: interest part, principal part and remaining balance of every period.
        ArrayList<Entry> interestParts = new ArrayList<Entry>();
        ArrayList<Entry> principalParts = new ArrayList<Entry>();
        ArrayList<Entry> remainingBalance = new ArrayList<Entry>();

        // The schedule uses the model's current values; the defaults give a loan of 100000 at 3
        // percent with a payment of 474.21.
        LoanModel loan = LoanModel.getInstance();
        double balance = loan.loanAmount;
        double totalInterest = 0.0;

        final float yearlyRate = (float) loan.annualRatePercent / 100f;
        // 3.0 percent becomes 0.03 per year and 0.0025 per month.
        final float monthlyRate = yearlyRate / 12f;

        // A term in years is turned into months, so 25 years gives 300 periods; otherwise
        // termLength counts the periods directly.
        int totalMonth = loan.termLength * (loan.termInYears ? 12 : 1);

        // k starts at 1 and serves as the x value of each period.
        for (int k = 1; k <= totalMonth; k++) {
            // Interest is computed in float precision and then added to the double total.
            float interest = (float) balance * monthlyRate; // interest of the period
            // With the defaults, the first period gives 100000 × 0.0025 = 250 interest and 474.21
            // − 250 = 224.21 principal, leaving 99775.79.
            double payment = loan.monthlyPayment;
            float principal = (float) (payment - interest); // principal part of the payment
            balance = balance - principal; // remaining balance
            totalInterest = totalInterest + interest; // total interests to date

            // All three lists get one entry per period with the same x, so the three lines stay
            // aligned.
            remainingBalance.add(new Entry(k, (float) balance));
            interestParts.add(new Entry(k, interest));
            principalParts.add(new Entry(k, principal));
        }

        // The line labels reuse the monthly table header strings for interest, principal and
        // balance.
        LineDataSet dataSet1 = new LineDataSet(this.getString(R.string.tableheader_YM_2), interestParts);
        dataSet1.mAxisDependency = 1;
        dataSet1.u = Color.RED;
        // Per-point values and circles are turned off; with hundreds of points they would cover
        // the lines.
        dataSet1.mDrawValues = false;
        dataSet1.mValueTextSize = Utils.convertDpToPixel(12f);
        dataSet1.h(Color.RED);
        dataSet1.i();
        dataSet1.mDrawCircles = false;

        LineDataSet dataSet2 = new LineDataSet(this.getString(R.string.tableheader_YM_3), principalParts);
        dataSet2.mAxisDependency = 1;
        dataSet2.u = Color.BLUE;
        dataSet2.mDrawValues = false;
        dataSet2.mValueTextSize = Utils.convertDpToPixel(12f);
        dataSet2.h(Color.BLUE);
        dataSet2.i();
        dataSet2.mDrawCircles = false;

        LineDataSet dataSet3 = new LineDataSet(this.getString(R.string.tableheader_YM_5), remainingBalance);
        dataSet3.mAxisDependency = 1;
        dataSet3.u = Color.GREEN;
        dataSet3.mDrawValues = false;
        dataSet3.mValueTextSize = Utils.convertDpToPixel(12f);
        dataSet3.h(Color.GREEN);
        dataSet3.i();
        dataSet3.mDrawCircles = false;

        // create a data object with the datasets
        LineData lineData = new LineData(new LineDataSet[]{dataSet3, dataSet1, dataSet2});
        // The balance set comes first in the data, ahead of interest and principal.
        lineChart.setData(lineData);

        // The description reuses the yearly table's first header string.
        lineChart.getDescription().text = this.getString(R.string.tableheader_Yr_1);
        // 0 is the fallback color when the attribute cannot be resolved.
        lineChart.getDescription().mTextColor = MaterialColors.getColor(this.requireContext(), R.attr.myTextColor0, 0);

        YAxis tAxis = lineChart.getAxisLeft();
        YAxis bAxis = lineChart.getAxisRight();
        // Only the left axis is drawn; all three sets use the same value setting, and the right
        // axis stays hidden.
        bAxis.mEnabled = false;

        tAxis.mDrawGridLines = true;
        tAxis.q = true;
        tAxis.mTextColor = textColorPrimary;
        tAxis.a(11f);
        tAxis.mAxisLineColor = textColorPrimary;

        TextView loanAmountView = rootView.findViewById(R.id.chart_loanamt);
        TextView totalPaymentView = rootView.findViewById(R.id.chart_totalPayment);
        TextView totalInterestView = rootView.findViewById(R.id.chart_totalInterest);

        // The total payment is the loan amount plus the accumulated interest, and all three are
        // formatted with two decimals.
        totalInterestView.setText(AppUtils.formatDecimal(totalInterest, 2));
        loanAmountView.setText(AppUtils.formatDecimal(loan.loanAmount, 2));
        totalPaymentView.setText(AppUtils.formatDecimal(loan.loanAmount + totalInterest, 2));

        // The long cast drops the fraction before the conversion to float, so 100000.75 gives
        // 100000.
        float totalUnpaidBalance = (long) loan.loanAmount;

        ArrayList<PieEntry> pieEntries = new ArrayList<PieEntry>();

        // Slices hold the raw amounts. With the defaults, about 42263 of interest against 100000
        // is drawn as roughly 30 and 70 percent.
        PieEntry interestSlice = new PieEntry(this.getString(R.string.tvTotalInterest), (float) totalInterest);
        PieEntry loanSlice = new PieEntry(this.getString(R.string.tvLoanAmount), totalUnpaidBalance);

        pieEntries.add(interestSlice);
        pieEntries.add(loanSlice);

        PieDataSet vPieDataSet = new PieDataSet("", pieEntries);

        vPieDataSet.u = 0f;
        // mShift is assigned again below in pixels; that later value is the one kept.
        vPieDataSet.mShift = 18f;
        vPieDataSet.mXValuePosition = 1;
        vPieDataSet.mYValuePosition = 1;
        vPieDataSet.mValueLineColor = Color.BLACK;
        vPieDataSet.mValueLineWidth = 1.0f;
        vPieDataSet.mValueLinePart1OffsetPercentage = 75.f;
        vPieDataSet.mValueLinePart1Length = 0.3f;
        vPieDataSet.mValueLinePart2Length = 0.4f;
        vPieDataSet.mValueLineVariableLength = true;
        vPieDataSet.u = Utils.convertDpToPixel(2f);
        vPieDataSet.mShift = Utils.convertDpToPixel(10f);

        // Own color list for the two slices.
        int colors[] = {this.getResources().getColor(R.color.color_mylightRed), Color.GREEN};
        // Colors map to the entries in order: light red for the interest slice, green for the loan
        // slice.
        ArrayList<Integer> slicesColor = new ArrayList<Integer>();

        for (int c : colors) slicesColor.add(c);
        vPieDataSet.mColors = slicesColor;

        PieData data = new PieData(new PieDataSet[]{vPieDataSet});

        // The pie data holds only the one set, so each loop below configures just vPieDataSet.
        for (Object set : data.mDataSets)
            ((BaseDataSet) set).mDrawValues = true;

        for (Object set : data.mDataSets) {
            BaseDataSet dataSet = (BaseDataSet) set;
            // The list is cleared first so that blue is the only value color.
            dataSet.mValueColors.clear();
            dataSet.mValueColors.add(Color.BLUE);
        }

        for (Object set : data.mDataSets)
            ((BaseDataSet) set).mValueTextSize = Utils.convertDpToPixel(12f);

        Typeface typeface = Typeface.DEFAULT;
        for (Object set : data.mDataSets)
            ((BaseDataSet) set).mValueTypeface = typeface;

        SliceValueFormatter sliceFormatter = new SliceValueFormatter(14);

        // All value labels share one formatter instance.
        for (Object set : data.mDataSets)
            ((BaseDataSet) set).mValueFormatter = sliceFormatter;

        pieChart.setData(data);
        // clear the highlighted values
        pieChart.mIndicesToHighlight = null;
        // Clearing both highlight states means no slice starts out selected with the new data.
        pieChart.setLastHighlighted(null);
        pieChart.invalidate();
        pieChart.invalidate();

        return rootView;
    }
}
