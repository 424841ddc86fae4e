/*
 * Drives the loan form page of a started MainActivity through its real widgets under Robolectric,
 * and checks both the shown text and the shared LoanModel singleton. Each test gets a fresh model,
 * takes the form fragment from the pager, and then either taps fields to open the number keypad
 * dialog or sets model fields and the selected field id directly before calling recalculate. The
 * keypad, warns and lastMessage helpers depend on a main-looper idle after every click, because
 * dialogs and their results only appear once queued work has run.
 */
package app.mortgage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calvalin.android.mortgageloan.AppTestSupport;
import com.calvalin.android.mortgageloan.MainActivity;
import com.calvalin.android.mortgageloan.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoanFormFragmentTest {
    /**
     * Indexed by digit value, so keypad maps a character c to DIGITS[c - '0']. Any key character
     * other than a digit, 'K' or '.' would index outside this array.
     */
    static final int[] DIGITS = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};

    /**
     * Assigned after freshModel, so that every test reads and writes the same instance the
     * fragment uses.
     */
    LoanModel m;

    @Before
    public void setUp() {
        AppTestSupport.freshModel();
        m = LoanModel.getInstance();
    }

    static void idle() {
        // Runs every task queued on the paused main looper, such as showing a dialog or delivering
        // a click result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static LoanFormFragment formPage() {
        AppTestSupport.seenTutorial("Off");
        MainActivity activity = AppTestSupport.start().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Page 0 of the pager's adapter is cast straight to the form type, so this only holds
        // while the form is the first page.
        return (LoanFormFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
    }

    /** Taps the view, then the keypad keys ('K' = OK, '.' = separator); returns the keypad's dialog. */
    static Dialog keypad(View field, String keys) {
        field.performClick();
        idle();
        // Taken right after the field click and idle, so this is the keypad that the click opened.
        // A later warning dialog does not replace the returned reference.
        Dialog keypad = ShadowDialog.getLatestDialog();
        for (char c : keys.toCharArray()) {
            keypad.findViewById(c == 'K' ? R.id.buttonOK : c == '.' ? R.id.buttonDot : DIGITS[c - '0']).performClick();
            idle();
        }
        return keypad;
    }

    /** The message of the dialog shown last (the warning that a keypad check showed). */
    static String lastMessage() {
        // Reads the platform message view of the newest dialog, which after a failed check is the
        // warning rather than the keypad.
        return text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message));
    }

    /** Keypad entry that ends in the given warning; returns the keypad's display. */
    static View warns(View field, String keys, String message) {
        Dialog keypad = keypad(field, keys);
        assertEquals(message, lastMessage());
        // Returned so that callers can check what the keypad display kept after the rejected keys.
        return keypad.findViewById(R.id.etDisplay);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void keypadEntryReverseSolvingDatePickerAndTermUnit() {
        LoanFormFragment f = formPage();
        // A property value of 250,000 with 20 % down gives 50,000 down and a 200,000 loan. At the
        // default 3 % over 25 years the payment is twice 474.21, which is 948.42.
        keypad(f.propertyValueInput, "250000K");
        assertEquals("250,000", text(f.propertyValueInput));
        keypad(f.percentInput, "20K");
        assertEquals("50,000", text(f.downPaymentInput));
        assertEquals("200,000", text(f.loanAmountInput));
        assertEquals(200000, m.loanAmount, 0);
        assertEquals("948.42", text(f.paymentInput));

        // Reverse calculation (on by default): the rate radio makes the rate the solved field.
        f.interestRadio.performClick();
        keypad(f.paymentInput, "1200K");
        // The searched rate lands on four decimals. Shown to three places it reads 5.263, and the
        // payment recomputed from it, 1,199.99, falls just short of the 1,200 typed.
        assertEquals(5.2627, m.annualRatePercent, 1e-9);
        assertEquals("5.263", text(f.interestRateInput));
        assertEquals("1,199.99", text(f.paymentInput));

        f.startDateInput.performClick();
        idle();
        DatePickerDialogFragment picker = (DatePickerDialogFragment) f.getParentFragmentManager().findFragmentByTag("datePicker");
        // The picker widget is set directly and its positive button then commits the date. The
        // model date is checked in a fixed US format, while the field uses the default locale's
        // medium format.
        picker.datePicker.updateDate(2030, Calendar.MARCH, 15);
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Mar 15, 2030", DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US).format(m.startDate));
        assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM).format(m.startDate), text(f.startDateInput));

        View toggle = f.getView().findViewById(R.id.tvToggleYearMonth);
        // The payment radio is selected first, so the toggle's recalculation solves the payment
        // again instead of the rate. The term number 25 stays and now counts months.
        f.paymentRadio.performClick();
        toggle.performClick();
        assertFalse(m.termInYears);
        assertEquals("Months", text(toggle));
        assertEquals("Term - Months", text(f.getView().findViewById(R.id.tvYears)));
        assertEquals("8,464.08", text(f.paymentInput)); // 200,000 at 5.2627 % in 25 months
        toggle.performClick();
        assertTrue(m.termInYears);
        assertEquals("Term - Years", text(f.getView().findViewById(R.id.tvYears)));
    }

    @Test
    public void recalculateSolvesTheLoanAmountAndSearchesTheRate() {
        LoanFormFragment f = formPage();
        // Setting selectedFieldId makes recalculate solve that field from the others, without any
        // keypad entry.
        f.selectedFieldId = R.id.etLoanAmount;
        m.propertyValue = 250000; // 474.21 a month at 3 % for 25 years pays off 100,000
        f.recalculate();
        assertEquals(100000, m.loanAmount, 0);
        assertEquals("150,000", text(f.downPaymentInput));
        assertEquals("60.00", text(f.percentInput));
        // No interest: payment times the count; a loan above the property value raises it.
        m.annualRatePercent = 0;
        m.monthlyPayment = 500;
        m.termLength = 2;
        m.propertyValue = 10000;
        f.recalculate();
        // With a zero rate the loan is the payment times the month count: 500 × 24 = 12,000. That
        // exceeds the 10,000 property value, so the property value is raised to match and the down
        // payment drops to 0.
        assertEquals(12000, m.loanAmount, 0);
        assertEquals(0, m.downPayment, 0);
        assertEquals("12,000", text(f.propertyValueInput));

        // reset restores the default loan of 100,000 over 25 years before the rate search.
        m.reset();
        f.selectedFieldId = R.id.etInterestRate;
        m.monthlyPayment = 300; // below the payment of the smallest rate step on 100,000 over 25 years
        f.recalculate();
        assertEquals(0, m.annualRatePercent, 0);
        // A rate of 0 makes the payment the plain share 100,000 / 300 months = 333.33.
        assertEquals("333.33", text(f.paymentInput));
        m.monthlyPayment = 20000; // no rate of the search reaches it
        f.recalculate();
        assertEquals("109.999", text(f.interestRateInput));
    }

    @Test
    public void recalculateSolvesTheTermWithin12To2400Months() {
        // Stored before the activity starts, so the form is built with reverse calculation off.
        AppTestSupport.prefs().edit().putString("key_Reverse_Calculate", "Off").commit();
        LoanFormFragment f = formPage();
        assertEquals(View.GONE, f.interestRadio.getVisibility()); // reverse calculation off: payment radio only
        assertEquals(View.VISIBLE, f.paymentRadio.getVisibility());

        f.selectedFieldId = R.id.etYears;
        m.annualRatePercent = 6;
        m.monthlyPayment = 599.55; // 100,000 at 6 % over 360 months
        f.recalculate();
        assertEquals("30", text(f.yearsInput));
        assertEquals("599.55", text(f.paymentInput));
        // 50,000 a month clears 100,000 in two months. The result is held at the 12-month floor,
        // which in the year unit is a termLength of 1.
        m.monthlyPayment = 50000; // two months, raised to 12
        f.recalculate();
        assertEquals(1, m.termLength);
        // Below the monthly interest of 500 the payment is raised until it covers it: an endless
        // term, held at 2400 months; in the month unit the count is the months.
        m.monthlyPayment = 100;
        m.termInYears = false;
        f.recalculate();
        assertEquals(2400, m.termLength);

        m.annualRatePercent = 0; // no interest: balance / payment months
        m.monthlyPayment = 500;
        m.loanAmount = 12000;
        m.termInYears = true;
        f.recalculate();
        // 12,000 / 500 = 24 months, stored as 2 in the year unit.
        assertEquals(2, m.termLength);
        // At a payment of 1 the term would be 12,000 months, so it is held at the 2400-month
        // ceiling, which is 200 years.
        m.monthlyPayment = 1;
        f.recalculate();
        assertEquals(200, m.termLength);
    }

    @Test
    public void keypadRangeChecksWarnAndSendNothing() {
        LoanFormFragment f = formPage();
        // Warnings are compared with the app's own strings, so the checks do not depend on the
        // text of any one locale.
        String outOfRange = f.getString(R.string.Alert_AmountOutOfRange);
        String invalidTerm = f.getString(R.string.Alert_Invalid_Year);
        warns(f.propertyValueInput, "0K", outOfRange);
        warns(f.loanAmountInput, "0K", outOfRange);
        // The default property value is 100,000, so a down payment one above it is rejected.
        warns(f.downPaymentInput, "100001K", outOfRange); // more than the property value
        warns(f.percentInput, "100K", outOfRange);
        warns(f.interestRateInput, "1001K", outOfRange);
        warns(f.yearsInput, "101K", invalidTerm);
        // In the month unit the term is checked in months, where 1201 is rejected. The next toggle
        // restores years, so the later asserts see 25.
        f.getView().findViewById(R.id.tvToggleYearMonth).performClick();
        warns(f.yearsInput, "1201K", invalidTerm);
        f.getView().findViewById(R.id.tvToggleYearMonth).performClick();
        // None of the rejected entries reached the model: the defaults of 100,000, 3 % and 25
        // years are unchanged.
        assertEquals(100000, m.propertyValue, 0);
        assertEquals(100000, m.loanAmount, 0);
        assertEquals(3, m.annualRatePercent, 0);
        assertEquals(25, m.termLength);

        // At most 15 characters, and 4 decimals.
        assertEquals("123,456,789,012", text(warns(f.propertyValueInput, "1234567890123", outOfRange)));
        assertEquals("3.1234", text(warns(f.interestRateInput, "3.12345", outOfRange)));

        // Keypad_1 entry starts from the shown value: OK on it unchanged sends nothing to recompute.
        AppTestSupport.prefs().edit().putString("key_keypadEntry", "Keypad_1").commit();
        // A marker payment: any recomputation would replace this value.
        m.monthlyPayment = 1;
        keypad(f.propertyValueInput, "K");
        assertEquals(1, m.monthlyPayment, 0);
        keypad(f.propertyValueInput, "5K");
        // The 5 is appended to the shown 100,000, giving 1,000,005, and the recomputed payment
        // replaces the marker 1.
        assertEquals(1000005, m.propertyValue, 0);
        assertEquals(4742.14, m.monthlyPayment, 0.005);
    }
}
