/*
 * Robolectric tests of the simplified loan page. A value typed through the keypad is stored in the
 * shared LoanModel singleton, the locked field is solved from the others, and the totals and the
 * Table page's first schedule row follow. setUp resets that singleton before each test, and page()
 * starts MainActivity in simplified mode and takes its first pager page. computeField is also
 * called directly on the model, with no activity, to check how each locked field is solved and
 * which cases it refuses.
 */
package app.mortgage.ui;

import static app.mortgage.ui.LoanFormFragmentTest.keypad;
import static app.mortgage.ui.LoanFormFragmentTest.lastMessage;
import static app.mortgage.ui.LoanFormFragmentTest.text;
import static app.mortgage.ui.LoanFormFragmentTest.warns;
import static app.mortgage.ui.SimplifiedLoanFragment.computeField;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.AppUtils;

import com.calvalin.android.mortgageloan.AppTestSupport;
import com.calvalin.android.mortgageloan.MainActivity;
import com.calvalin.android.mortgageloan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimplifiedLoanFragmentTest {
    /**
     * The process-wide model that is read back after UI actions; it is fetched after the reset, so
     * every test starts from the same values.
     */
    LoanModel m;

    @Before
    public void setUp() {
        AppTestSupport.freshModel();
        m = LoanModel.getInstance();
    }

    static SimplifiedLoanFragment page() {
        // These preferences are written before start() so the activity reads them. Page 0 must
        // then be a SimplifiedLoanFragment for the cast below to hold.
        AppTestSupport.seenTutorial("On");
        MainActivity activity = AppTestSupport.start().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        return (SimplifiedLoanFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
    }

    // Selects the Table page as a swipe or a tab tap does and returns its first row.
    static ScheduleRow tableMonth1(SimplifiedLoanFragment f) {
        ViewPager pager = f.requireActivity().findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        View table = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).requireView();
        // The first adapter item is taken as month 1's ScheduleRow; the cast fails if the list
        // starts with any other kind of item.
        return (ScheduleRow) ((ResultsAdapter) ((RecyclerView) table.findViewById(R.id.recyclerview)).getAdapter()).items.get(0);
    }

    @Test
    public void keypadEntrySolvesTheLockedFieldAndTotals() {
        SimplifiedLoanFragment f = page();
        keypad(f.loanAmountText, "200000K");
        // The reset loan pays 474.21 on 100,000 at 3 %, and the payment scales with the amount:
        // doubling to 200,000 gives 948.42.
        assertEquals("948.42", text(f.paymentText));
        ScheduleRow month1 = tableMonth1(f); // the Table page follows the new loan
        // Month 1 interest is 200,000 × 3 % / 12 = 500, so principal is 948.42 − 500 = 448.42 and
        // the balance is 200,000 − 448.42 = 199,551.58.
        assertEquals("500.00", AppUtils.formatDecimal(month1.interestPaid, 2));
        assertEquals("448.42", AppUtils.formatDecimal(month1.principalPaid, 2));
        assertEquals("199,551.58", AppUtils.formatDecimal(month1.balanceAfter, 2));
        keypad(f.loanAmountText, "300000K");
        assertEquals(300000, m.loanAmount, 0);
        assertEquals("300,000", text(f.loanAmountText));
        // Tripling the 474.21 base payment gives 1,422.63. The total payment is 426,790.18, and
        // the total interest is that amount less the 300,000 loan.
        assertEquals("1,422.63", text(f.paymentText));
        assertEquals("126,790.18", text(f.totalInterestText));
        assertEquals("426,790.18", text(f.totalPaymentText));

        // With the term locked, an entered payment solves the term instead of the payment.
        f.termLock.performClick();
        keypad(f.paymentText, "2000K");
        assertEquals(2000, m.monthlyPayment, 0);
        assertEquals(16, m.termLength); // 188 months
        assertEquals("16", text(f.termText));
        // The totals use the whole-year term: 16 × 12 × 2,000 = 384,000 paid, and 384,000 less the
        // 300,000 borrowed gives 84,000 of interest.
        assertEquals("84,000.00", text(f.totalInterestText));
        assertEquals("384,000.00", text(f.totalPaymentText));

        f.layoutTotalInfo.performClick();
        // Tapping the totals area shows the reverse_years message, which is read back through the
        // shared lastMessage helper.
        assertEquals(f.getString(R.string.reverse_years), lastMessage());
        keypad(f.paymentText, "750K"); // just the first month's interest: an endless term, held at 100 years
        assertEquals("100", text(f.termText));
        // A payment of 300,000 × 3 % / 12 = 750 never reduces the balance. The term therefore
        // stops at 100 years, and the payment is solved again for that term, giving 789.45 instead
        // of the 750 entered.
        assertEquals("789.45", text(f.paymentText));
    }

    @Test
    public void computeFieldSolvesEachLockedField() {
        m.annualRatePercent = 0; // no interest: payment × count, and balance / payment
        m.monthlyPayment = 500;
        m.termLength = 2;
        m.propertyValue = 10000;
        // The term is in years here, so 500 × 2 × 12 = 12,000 is borrowed. The property value of
        // 10,000 is raised to that amount, which leaves no down payment.
        assertTrue(computeField("LoanAmt"));
        assertEquals(12000, m.loanAmount, 0);
        assertEquals(12000, m.propertyValue, 0);
        assertEquals(0, m.downPayment, 0);
        m.termLength = 0;
        // Solving the term back gives 12,000 / 500 = 24 months, which is 2 years.
        assertTrue(computeField("Term"));
        assertEquals(2, m.termLength);

        m.reset();
        m.propertyValue = 250000;
        assertTrue(computeField("LoanAmt"));
        // From the reset values the solved amount is 100,000, and the down payment takes the rest
        // of the 250,000 property value: 150,000.
        assertEquals(100000, m.loanAmount, 0);
        assertEquals(150000, m.downPayment, 0);
        m.annualRatePercent = 6;
        m.monthlyPayment = 599.55;
        assertTrue(computeField("Term"));
        // A payment of 599.55 repays 100,000 at 6 % in 360 months, so the term comes out at 30.
        assertEquals(30, m.termLength);
        m.monthlyPayment = 100; // below the interest of one month
        // Month 1 interest is 100,000 × 6 % / 12 = 500, so 100 a month never repays the loan. The
        // term is held at 9999 months and stored in whole years: 9999 / 12 = 833.
        assertTrue(computeField("Term"));
        assertEquals(833, m.termLength); // 9999 months

        m.reset();
        m.monthlyPayment = 300; // less than the smallest rate step needs over 25 years
        assertTrue(computeField("Interest"));
        // A payment below what any rate needs still counts as solved, and the rate is set to 0.
        assertEquals(0, m.annualRatePercent, 0);
        m.monthlyPayment = 599.55;
        m.termLength = 30;
        assertTrue(computeField("Interest"));
        // The rate solved from 599.55 over 30 years comes out as 5.9999 within 1e-9, not 6.
        assertEquals(5.9999, m.annualRatePercent, 1e-9);
        m.monthlyPayment = 20000; // above 100 %
        // A refused solution returns false and leaves the stored rate untouched.
        assertFalse(computeField("Interest"));
        assertEquals(5.9999, m.annualRatePercent, 1e-9);

        m.reset();
        m.monthlyPayment = 0;
        assertTrue(computeField("Payment"));
        // A zero payment is solved from the reset loan as 474.21, to within half a cent.
        assertEquals(474.21, m.monthlyPayment, 0.005);
        m.annualRatePercent = 20; // over 100 years the payment hardly covers the interest
        m.termLength = 100;
        assertFalse(computeField("Payment"));
    }

    @Test
    public void outOfRangeEntryWarnsAndRestoresTheOldValue() {
        SimplifiedLoanFragment f = page();
        String outOfRange = f.getString(R.string.Alert_AmountOutOfRange);
        // Payment locked: a rejected rate leaves the payment it had, and the table's first month follows it.
        warns(f.interestRateText, "200K", outOfRange);
        assertEquals("3", text(f.interestRateText));
        assertEquals(474.21, m.monthlyPayment, 0.005);
        // The restored 3 % keeps the payment at 474.21. Month 1 then pays 100,000 × 3 % / 12 = 250
        // in interest, so principal is 474.21 − 250 = 224.21.
        assertEquals("224.21", AppUtils.formatDecimal(tableMonth1(f).principalPaid, 2));

        f.interestLock.performClick();
        f.paymentYearMonthText.performClick(); // a rejected yearly payment comes back yearly
        // The yearly figure shown is 12 × 474.21 = 5,690.54, and that figure is what comes back
        // after the rejected yearly entry.
        warns(f.paymentText, "120000K", outOfRange);
        assertEquals("5,690.54", text(f.paymentText));
        f.paymentYearMonthText.performClick();
        warns(f.paymentText, "20000K", outOfRange);
        assertEquals("474.21", text(f.paymentText));
        assertEquals(474.21, m.monthlyPayment, 0.005);
        // Neither rejected payment changed the model: the payment and the 3 % rate both remain.
        assertEquals(3, m.annualRatePercent, 0);

        f.paymentLock.performClick();
        keypad(f.interestRateText, "3.75K");
        keypad(f.termText, "100K");
        // At 3.75 % over 100 years, the solved payment on 100,000 is 320.07.
        assertEquals("320.07", text(f.paymentText));
        warns(f.interestRateText, "20K", outOfRange); // 20 % over 100 years: the payment hardly covers the interest
        assertEquals("3.75", text(f.interestRateText));
        assertEquals(3.75, m.annualRatePercent, 0);
    }

    @Test
    public void paymentPeriodAndTermUnitToggles() {
        SimplifiedLoanFragment f = page();
        f.loanAmountLock.performClick(); // a lock change leaves the period label its toggle
        f.paymentYearMonthText.performClick();
        assertFalse(f.paymentIsMonthly);
        assertEquals("Years", text(f.paymentYearMonthText));
        // The yearly display is 12 × 474.21 = 5,690.54. paymentIsMonthly is the fragment's own
        // flag, while the term unit lives in the model.
        assertEquals("5,690.54", text(f.paymentText));

        // A term under 12 in months turns a yearly payment back to monthly.
        keypad(f.termText, "6K");
        // The entered number is kept when the unit flips, so 6 becomes 6 months, which is below
        // 12.
        f.termYearMonthText.performClick();
        assertFalse(m.termInYears);
        assertEquals("Months", text(f.termYearMonthText));
        assertTrue(f.paymentIsMonthly);
        assertEquals("Months", text(f.paymentYearMonthText));
        assertEquals("474.21", text(f.paymentText));

        // Back to years, a term above 100 is capped.
        keypad(f.termText, "360K");
        f.termYearMonthText.performClick();
        assertTrue(m.termInYears);
        assertEquals(100, m.termLength);
        // On the flip back, 360 is kept as a number of years, so it is capped at 100 rather than
        // read as 30 years.
        assertEquals("100", text(f.termText));
    }
}
