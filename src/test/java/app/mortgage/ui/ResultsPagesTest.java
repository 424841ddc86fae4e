/*
 * Walks the pager of a started MainActivity with real touch swipes, from the form to the results,
 * amortization table and chart pages. Each page is checked against one set of loan figures that is
 * written to the LoanModel before start. The swipe helper advances the looper and the pager's
 * scroll until the page has turned. The second test also calls the schedule builder directly, to
 * check that monthly and yearly rows add up to the same totals.
 */
package app.mortgage.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.AppUtils;

import com.calvalin.android.mortgageloan.AppTestSupport;
import com.calvalin.android.mortgageloan.MainActivity;
import com.calvalin.android.mortgageloan.R;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.text.DateFormat;
import java.time.Duration;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A fixed US English screen of 360 by 640 dp gives the pager a real width to drag across and fixes
 * the number formats.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS-w360dp-h640dp")
public class ResultsPagesTest {
    private ViewPager pager;

    @Before
    public void setUp() {
        AppTestSupport.freshModel();
        AppTestSupport.seenTutorial("Off");
    }

    private void start() {
        MainActivity activity = AppTestSupport.start().get();
        pager = activity.findViewById(R.id.view_pager);
    }

    /** Drags the pager from right to left, as a finger does, and checks that it turned one page. */
    private void swipe() {
        int before = pager.getCurrentItem();
        long t = SystemClock.uptimeMillis();
        // Coordinates are fractions of the measured pager, so the gesture scales with the screen
        // qualifier.
        float w = pager.getWidth(), y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0));
        // Four moves step the finger left by 20 % of the width each, from 90 % to 10 %, 10 ms
        // apart, ending in an up event at 50 ms.
        for (int j = 1; j <= 4; j++)
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * j, MotionEvent.ACTION_MOVE, w * (0.9f - 0.2f * j), y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, w * 0.1f, y, 0));
        // Lets one second of queued time pass, so that the settle scroll and anything timed behind
        // it get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        pager.computeScroll(); // Robolectric draws no frames: run the two that end the settle scroll
        pager.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, pager.getCurrentItem());
    }

    private static double number(View root, int id) {
        // Removes grouping commas so that a shown amount like 95,092.01 parses as a double.
        return Double.parseDouble(((TextView) root.findViewById(id)).getText().toString().replace(",", ""));
    }

    private Object page(int i) {
        // Callers cast the result, assuming page 1 is the results, page 2 the table and page 3 the
        // charts.
        return ((MainPagerAdapter) pager.getAdapter()).getItem(i);
    }

    private String text(int id) {
        // Always reads from page 1, so these text checks only ever see the results page.
        return ((TextView) ((LoanFieldsFragment) page(1)).requireView().findViewById(id)).getText().toString();
    }

    private static String[] row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Measuring and laying out at 720 by 1000 px makes the list bind view holders for its
        // visible rows. Without that, findViewHolderForAdapterPosition has no holder to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1000);
        View v = list.findViewHolderForAdapterPosition(position).itemView;
        int[] ids = {R.id.rcyTxtVw1, R.id.rcyTxtVw2, R.id.rcyTxtVw3, R.id.rcyTxtVw4, R.id.rcyTxtVw5};
        String[] texts = new String[5];
        for (int i = 0; i < 5; i++) {
            TextView cell = v.findViewById(ids[i]);
            // A hidden cell becomes null, which is how the payment column reads while its box is
            // unticked.
            texts[i] = cell.getVisibility() == View.VISIBLE ? cell.getText().toString() : null;
        }
        return texts;
    }

    /** Property 250,000, 25,000 down: loan 225,000 at 3 % over 25 years, PMI 0.5 %, costs per year and month. */
    @Test
    public void swipedPagesShowResultsTableAndChartsOfTheLoanAmount() {
        LoanModel m = LoanModel.getInstance();
        m.propertyValue = 250000;
        m.downPayment = 25000;
        m.loanAmount = 225000;
        m.monthlyPayment = 1066.9754561797795;
        m.yearlyPmiPercent = 0.5;
        m.yearlyInsurance = 1200;
        m.yearlyPropertyTax = 3000;
        m.monthlyExpense1 = 40;
        m.startDate = new GregorianCalendar(2024, 0, 15).getTime();
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
        start();
        swipe();
        // Results page
        assertEquals("$250,000", text(R.id.etPropertyValue));
        assertEquals("$25,000", text(R.id.etDownPayment));
        assertEquals("$225,000", text(R.id.etLoanAmount));
        assertEquals("25 Years", text(R.id.etYears));
        assertEquals("$1,066.98", text(R.id.etPayment));
        // The end date is 300 months, or 25 years, after the start.
        assertEquals(df.format(new GregorianCalendar(2049, 0, 15).getTime()), text(R.id.etEndDate));
        assertEquals("300", text(R.id.etNumberofPayments));
        assertEquals("$95,092.01", text(R.id.etTotalInterest));
        assertEquals("$320,092.01", text(R.id.etTotalPayments));
        // PMI: 0.5 % of 250,000 a year until the balance is down to 80 % of the property value (46 months)
        assertEquals("$104.17", text(R.id.etPMIPercent));
        assertEquals(df.format(new GregorianCalendar(2027, 10, 15).getTime()), text(R.id.etPMIEndDate));
        assertEquals("$4,791.67 (46 Months)", text(R.id.etPMITotalAmount));
        assertEquals(46, m.pmiMonthCount);
        assertEquals("$100.00", text(R.id.etInsurance));
        assertEquals("$250.00", text(R.id.etPropertyTax));
        assertEquals("$40.00", text(R.id.etExpense1));
        // 104.17 + 100 + 250 + 40 = 494.17 a month. Added to the 1,066.98 payment, that gives
        // 1,561.15.
        assertEquals("$494.17", text(R.id.etTotalMonthlyExpenses));
        assertEquals("$1,561.15", text(R.id.etTotalMonthlyPayment));

        // Table page: one row per month, the payment column only while its box is ticked
        swipe();
        View table = ((AmortizationTableFragment) page(2)).requireView();
        RecyclerView list = table.findViewById(R.id.recyclerview);
        assertEquals(300, list.getAdapter().getItemCount());
        // The totals summed from the adapter's rows must print exactly as the results page shows
        // them, which ties both pages to one schedule.
        double[] sums = new double[2]; // the table's totals are the results page's
        for (Object r : ((ResultsAdapter) list.getAdapter()).items) {
            sums[0] += ((ScheduleRow) r).interestPaid;
            sums[1] += ((ScheduleRow) r).paymentAmount;
        }
        assertEquals(text(R.id.etTotalInterest), "$" + AppUtils.formatDecimal(sums[0], 2));
        assertEquals(text(R.id.etTotalPayments), "$" + AppUtils.formatDecimal(sums[1], 2));
        // First month: interest is 225,000 × 0.25 % = 562.50 and principal is 1,066.98 − 562.50 =
        // 504.48, leaving 224,495.52. The payment cell is still hidden.
        assertArrayEquals(new String[] {"1", "562.50", "504.48", null, "224,495.52"}, row(list, 0));
        table.findViewById(R.id.chkBoxPayment).performClick();
        // Looked up again after the checkbox click, so the row check uses whichever list the page
        // now shows.
        list = table.findViewById(R.id.recyclerview);
        String[] last = row(list, 299);
        assertEquals("300", last[0]);
        assertEquals("2.66", last[1]);
        // Only the leading digits of the last payment are checked, while the balance must end at
        // exactly 0.00.
        assertTrue(last[3].startsWith("1,06"));
        assertEquals("0.00", last[4]);
        table.findViewById(R.id.radioBtnYear).performClick();
        assertEquals(25, list.getAdapter().getItemCount());
        // The year radio groups the months into 25 rows. The first year's interest and principal
        // sum to 12,803.76, which is twelve payments of 1,066.98.
        assertArrayEquals(new String[] {"1", "6,666.08", "6,137.68", "12,803.76", "218,862.32"}, row(list, 0));
        assertEquals("Year", ((TextView) table.findViewById(R.id.hdrTxtVw1)).getText().toString());

        // Chart page
        LoanChartFragment charts = (LoanChartFragment) page(3);
        swipe(); // its settle time also runs the pie's 550 ms animation
        // A phaseY of 1 means the pie's animation has finished, so the drawn values are final.
        assertEquals(1f, charts.pieChart.mAnimator.phaseY, 0f);
        // Slice 0 holds the total interest and slice 1 the loan amount, and the interest is
        // matched within a dollar against the results page.
        List<PieEntry> slices = charts.pieChart.data.mDataSets.get(0).entries;
        assertEquals("Total interest", slices.get(0).label);
        assertEquals(95092.01, slices.get(0).y, 1.0);
        assertEquals("Loan amount", slices.get(1).label);
        assertEquals(225000f, slices.get(1).y, 0f);
        List<LineDataSet> lines = charts.lineChart.data.mDataSets;
        String[] labels = {"Balance", "Interest", "Principal"};
        float[] first = {224495.52f, 562.5f, 504.48f};
        // Each line set has one entry per month with x starting at 1, and its first points repeat
        // the table's first row.
        for (int i = 0; i < 3; i++) {
            assertEquals(labels[i], lines.get(i).label);
            assertEquals(300, lines.get(i).entries.size());
            Entry e = lines.get(i).entries.get(0);
            assertEquals(1f, e.x, 0f);
            assertEquals(first[i], e.y, 0.02f);
        }
        // The balance line ends within 1 of zero at month 300.
        assertEquals(0f, lines.get(0).entries.get(299).y, 1f);
        View root = charts.requireView();
        assertEquals("225,000.00", ((TextView) root.findViewById(R.id.chart_loanamt)).getText().toString());
        assertEquals(95092.01, number(root, R.id.chart_totalInterest), 1.0);
        assertEquals(320092.01, number(root, R.id.chart_totalPayment), 1.0);
        // A tap on the line chart hides the pie, another shows it again
        charts.lineChart.performClick();
        assertEquals(View.GONE, charts.pieChart.getVisibility());
        charts.lineChart.performClick();
        assertEquals(View.VISIBLE, charts.pieChart.getVisibility());
    }

    /** Term of 18 months, 48,000 at 6 % with 20 % down: month and year rows, and the PMI month count. */
    @Test
    public void scheduleRowsAndPmiMonthCount() {
        LoanModel m = LoanModel.getInstance();
        // 48,000 at 6 % is 0.5 % a month, and with termInYears off the term of 18 counts months.
        m.propertyValue = 60000;
        m.downPayment = 12000;
        m.loanAmount = 48000;
        m.annualRatePercent = 6;
        m.termLength = 18;
        m.termInYears = false;
        m.monthlyPayment = 2795.1230654250735;
        m.yearlyPmiPercent = 1;
        m.startDate = new GregorianCalendar(2024, 0, 15).getTime();
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
        start();
        swipe();
        assertEquals("18 Months", text(R.id.etYears));
        assertEquals(df.format(new GregorianCalendar(2025, 6, 15).getTime()), text(R.id.etEndDate));
        assertEquals("18", text(R.id.etNumberofPayments));

        // Built outside the pages from the same model, once in each period mode: 18 monthly rows,
        // then 12 months plus 6 grouped into two yearly rows.
        List<ScheduleRow> months = AppUtils.buildAmortizationSchedule("Monthly");
        List<ScheduleRow> years = AppUtils.buildAmortizationSchedule("Yearly");
        assertEquals(18, months.size());
        assertEquals(2, years.size());
        double[] sums = new double[6];
        for (ScheduleRow r : months) {
            assertEquals(String.valueOf(months.indexOf(r) + 1), r.periodName);
            assertEquals(r.paymentAmount, r.interestPaid + r.principalPaid, 1e-6);
            sums[0] += r.interestPaid;
            sums[1] += r.principalPaid;
            sums[2] += r.paymentAmount;
        }
        for (ScheduleRow r : years) {
            assertEquals(String.valueOf(years.indexOf(r) + 1), r.periodName);
            sums[3] += r.interestPaid;
            sums[4] += r.principalPaid;
            sums[5] += r.paymentAmount;
        }
        // The first year row ends where month 12 ends, and both schedules end at zero. So the
        // principal totals 48,000 and each yearly total equals the monthly one.
        assertEquals(months.get(11).balanceAfter, years.get(0).balanceAfter, 0);
        assertEquals(0, months.get(17).balanceAfter, 0);
        assertEquals(0, years.get(1).balanceAfter, 0);
        assertEquals(48000, sums[1], 1e-6);
        for (int i = 0; i < 3; i++) assertEquals(sums[i], sums[i + 3], 1e-6);

        // PMI: 1 % of 60,000 a year (50 a month) while the balance is above the limit
        LoanFieldsFragment results = (LoanFieldsFragment) page(1);
        assertEquals(0, m.pmiMonthCount); // 48,000 is not above 80 % of 60,000 (key_PMI_percent default 20)
        assertEquals("--", text(R.id.etPMIEndDate));
        assertEquals("$0.00", text(R.id.etPMITotalAmount));
        assertEquals("$0.00", text(R.id.etTotalMonthlyExpenses));
        AppTestSupport.prefs().edit().putString("key_PMI_percent", "30").commit();
        results.updateResults(); // limit 42,000: balances 45,444.88 and 42,876.98 are above it
        // At 30 % the limit is 42,000. Only the first two balances are above it, so PMI runs for 2
        // months at 50 each, 100 in all, and ends two months after the start.
        assertEquals(2, m.pmiMonthCount);
        assertEquals(df.format(new GregorianCalendar(2024, 2, 15).getTime()), text(R.id.etPMIEndDate));
        assertEquals("$100.00 (2 Months)", text(R.id.etPMITotalAmount));
        assertEquals("$50.00", text(R.id.etTotalMonthlyExpenses));
        m.yearlyPmiPercent = 0; // no PMI rate: no PMI months whatever the limit
        results.updateResults();
        assertEquals(0, m.pmiMonthCount);
        // The shown monthly PMI follows the rate, so it is 0.00 as well.
        assertEquals("$0.00", text(R.id.etPMIPercent));
    }
}
