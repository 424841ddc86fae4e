/*
 * Shows a loan form built from the shared LoanModel singleton, lets the user edit its fields, and
 * then re-solves whichever of payment, loan amount, interest rate or term is marked as the
 * unknown. onCreateView binds every input, fills it from the model and attaches click listeners.
 * Edited values come back through onActivityResult keyed by the clicked row or box id, are written
 * to both the box and the model, and then recalculate derives the marked field from the rest.
 * selectedFieldId is the shared state that picks the marked field for the radio icon, the listener
 * set, the hint text and the solver branch.
 */
package app.mortgage.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calvalin.android.mortgageloan.R;

import picker.Launch_DatePicker_Activity;
import prefs.PrefsHelper;
import app.ui.ClickHandler;
import app.util.AppUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

/**
 * Every other method here uses the view fields that onCreateView assigns, so they rely on the view
 * having been created first.
 */
public class LoanFormFragment extends MortgageFragment {

    public static final int INITIAL_STATE = 0;

    /**
     * Public so the listeners and other code holding this fragment can reach them; each stays null
     * until onCreateView runs.
     */
    public EditText propertyValueInput, downPaymentInput, percentInput, loanAmountInput, interestRateInput,
            yearsInput, paymentInput, startDateInput, pmiInput, insuranceInput,
            propertyTaxInput, expense1Input, expense2Input, expense3Input, expense4Input, expense5Input;

    /**
     * Row containers for the four solvable fields; bindFieldClickListeners reads them, so they
     * must be looked up before it runs.
     */
    public LinearLayout loanAmountLayout, interestLayout, yearsLayout, paymentLayout;

    public RadioButton loanAmountRadio, interestRadio, yearsRadio, paymentRadio;

    /**
     * View id of the field being solved for, read by onCreateView, bindFieldClickListeners,
     * showReverseHint and recalculate; it starts on the payment box.
     */
    public int selectedFieldId = R.id.etPayment;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to container, since the view is returned for the caller to
        // attach.
        View view = inflater.inflate(R.layout.child_fragment_1_linearlayout, container, false);

        // --- input fields ---
        propertyValueInput = (EditText) view.findViewById(R.id.etPropertyValue);
        downPaymentInput   = (EditText) view.findViewById(R.id.etDownPayment);
        percentInput       = (EditText) view.findViewById(R.id.etPercent);
        loanAmountInput    = (EditText) view.findViewById(R.id.etLoanAmount);
        interestRateInput  = (EditText) view.findViewById(R.id.etInterestRate);
        yearsInput         = (EditText) view.findViewById(R.id.etYears);
        paymentInput       = (EditText) view.findViewById(R.id.etPayment);
        startDateInput     = (EditText) view.findViewById(R.id.etStartDate);

        pmiInput           = (EditText) view.findViewById(R.id.cf1_etPMI);
        insuranceInput     = (EditText) view.findViewById(R.id.cf1_etInsurance);
        propertyTaxInput   = (EditText) view.findViewById(R.id.cf1_etPropertyTax);

        expense1Input      = (EditText) view.findViewById(R.id.cf1_etExpense1);
        expense2Input      = (EditText) view.findViewById(R.id.cf1_etExpense2);
        expense3Input      = (EditText) view.findViewById(R.id.cf1_etExpense3);
        expense4Input      = (EditText) view.findViewById(R.id.cf1_etExpense4);
        expense5Input      = (EditText) view.findViewById(R.id.cf1_etExpense5);

        // --- radios ---
        loanAmountRadio = (RadioButton) view.findViewById(R.id.radioLoanAmt);
        interestRadio   = (RadioButton) view.findViewById(R.id.radioInterest);
        yearsRadio      = (RadioButton) view.findViewById(R.id.radioYears);
        paymentRadio    = (RadioButton) view.findViewById(R.id.radioPayment);

        // reverse calculation setting
        String reverseCalc = PrefsHelper.getPrefs(getContext()).getString("key_Reverse_Calculate", "On");

        // mark the field that is being solved for
        switch (selectedFieldId) {
            // Only the marked field's radio gets the selected icon and loses its background; any
            // id not listed marks payment.
            case R.id.etInterestRate:
                interestRadio.setButtonDrawable(R.drawable.ic_selected1);
                interestRadio.setBackground(null);
                break;
            case R.id.etLoanAmount:
                loanAmountRadio.setButtonDrawable(R.drawable.ic_selected1);
                loanAmountRadio.setBackground(null);
                break;
            case R.id.etYears:
                yearsRadio.setButtonDrawable(R.drawable.ic_selected1);
                yearsRadio.setBackground(null);
                break;
            case R.id.etPayment:
            default:
                paymentRadio.setButtonDrawable(R.drawable.ic_selected1);
                paymentRadio.setBackground(null);
                break;
        }

        // When reverse solving is on, all four radios get the same kind of listener; when it is
        // off, three radios are hidden, only payment stays shown, and no radio gets a listener
        // here.
        if (reverseCalc.contains("On")) {
            loanAmountRadio.setOnClickListener(new LoanFieldClickListener(this, 2, 0));
            interestRadio.setOnClickListener(new LoanFieldClickListener(this, 2, 0));
            yearsRadio.setOnClickListener(new LoanFieldClickListener(this, 2, 0));
            paymentRadio.setOnClickListener(new LoanFieldClickListener(this, 2, 0));
        } else {
            loanAmountRadio.setVisibility(View.GONE);
            interestRadio.setVisibility(View.GONE);
            yearsRadio.setVisibility(View.GONE);
            // payment radio stays visible
        }

        // --- layouts ---
        loanAmountLayout = (LinearLayout) view.findViewById(R.id.layout_loanAmt);
        interestLayout   = (LinearLayout) view.findViewById(R.id.layout_interest);
        yearsLayout      = (LinearLayout) view.findViewById(R.id.layout_years);
        paymentLayout    = (LinearLayout) view.findViewById(R.id.layout_payment);

        // --- currency symbols ---
        EditText cur1 = (EditText) view.findViewById(R.id.etCurrency1);
        EditText cur2 = (EditText) view.findViewById(R.id.etCurrency2);
        EditText cur3 = (EditText) view.findViewById(R.id.etCurrency3);
        EditText cur4 = (EditText) view.findViewById(R.id.etCurrency4);
        EditText cur6 = (EditText) view.findViewById(R.id.etCurrency6);
        EditText cur7 = (EditText) view.findViewById(R.id.etCurrency7);
        EditText curA = (EditText) view.findViewById(R.id.etCurrencyA);
        EditText curB = (EditText) view.findViewById(R.id.etCurrencyB);
        EditText curC = (EditText) view.findViewById(R.id.etCurrencyC);
        EditText curD = (EditText) view.findViewById(R.id.etCurrencyD);
        EditText curE = (EditText) view.findViewById(R.id.etCurrencyE);

        // One symbol from the default locale's currency goes into all eleven currency boxes.
        String symbol = Currency.getInstance(Locale.getDefault()).getSymbol();
        cur1.setText(symbol);
        cur2.setText(symbol);
        cur3.setText(symbol);
        cur4.setText(symbol);
        cur6.setText(symbol);
        cur7.setText(symbol);
        curA.setText(symbol);
        curB.setText(symbol);
        curC.setText(symbol);
        curD.setText(symbol);
        curE.setText(symbol);

        // --- initial values from model ---
        LoanModel m = LoanModel.getInstance();

        // property & downPayment & loan amount
        propertyValueInput.setText(AppUtils.formatDecimal(m.propertyValue, 200));
        downPaymentInput.setText(AppUtils.formatDecimal(m.downPayment, 200));
        loanAmountInput.setText(AppUtils.formatDecimal(m.loanAmount, 200));

        // Down payment as a share of property value. BigDecimal built from Double.toString rounds
        // half up to two places, so 60000 of 300000 shows 20.00 and 1 of 6 shows 16.67, while %.2f
        // applies the locale's decimal separator.
        double percent = m.downPayment / m.propertyValue * 100;
        percentInput.setText(String.format(Locale.getDefault(),
                "%.2f",
                new java.math.BigDecimal(Double.toString(percent)).setScale(2, RoundingMode.HALF_UP)));

        interestRateInput.setText(AppUtils.formatDecimal(m.annualRatePercent, 0));
        paymentInput.setText(AppUtils.formatDecimal(m.monthlyPayment, 2));
        yearsInput.setText(AppUtils.formatInteger(m.termLength));

        // MEDIUM date style in the default locale.
        startDateInput.setText(
                DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
                        .format(m.startDate)
        );

        pmiInput.setText(AppUtils.formatDecimal(m.yearlyPmiPercent, 0));
        insuranceInput.setText(AppUtils.formatDecimal(m.yearlyInsurance, 200));
        propertyTaxInput.setText(AppUtils.formatDecimal(m.yearlyPropertyTax, 200));

        expense1Input.setText(AppUtils.formatDecimal(m.monthlyExpense1, 200));
        expense2Input.setText(AppUtils.formatDecimal(m.monthlyExpense2, 200));
        expense3Input.setText(AppUtils.formatDecimal(m.monthlyExpense3, 200));
        expense4Input.setText(AppUtils.formatDecimal(m.monthlyExpense4, 200));
        expense5Input.setText(AppUtils.formatDecimal(m.monthlyExpense5, 200));

        // --- listeners for all fields ---
        view.findViewById(R.id.layout_property)
                .setOnClickListener(new LoanFieldClickListener(this, 1, 0));
        view.findViewById(R.id.layout_downPayment)
                .setOnClickListener(new LoanFieldClickListener(this, 1, 0));
        view.findViewById(R.id.layout_downPaymentPercent)
                .setOnClickListener(new LoanFieldClickListener(this, 1, 0));
        view.findViewById(R.id.layout_tvPMI)
                .setOnClickListener(new LoanFieldClickListener(this, 1, 0));
        view.findViewById(R.id.layout_insurance)
                .setOnClickListener(new LoanFieldClickListener(this, 1, 0));
        view.findViewById(R.id.layout_propertyTax)
                .setOnClickListener(new LoanFieldClickListener(this, 1, 0));
        view.findViewById(R.id.layout_expense1)
                .setOnClickListener(new LoanFieldClickListener(this, 1, 0));
        view.findViewById(R.id.layout_expense2)
                .setOnClickListener(new LoanFieldClickListener(this, 1, 0));
        view.findViewById(R.id.layout_expense3)
                .setOnClickListener(new LoanFieldClickListener(this, 1, 0));
        view.findViewById(R.id.layout_expense4)
                .setOnClickListener(new LoanFieldClickListener(this, 1, 0));
        view.findViewById(R.id.layout_expense5)
                .setOnClickListener(new LoanFieldClickListener(this, 1, 0));

        propertyValueInput.setOnClickListener(new LoanFieldClickListener(this, 1, 0));
        downPaymentInput.setOnClickListener(new LoanFieldClickListener(this, 1, 0));
        percentInput.setOnClickListener(new LoanFieldClickListener(this, 1, 0));
        pmiInput.setOnClickListener(new LoanFieldClickListener(this, 1, 0));
        insuranceInput.setOnClickListener(new LoanFieldClickListener(this, 1, 0));
        propertyTaxInput.setOnClickListener(new LoanFieldClickListener(this, 1, 0));

        expense1Input.setOnClickListener(new LoanFieldClickListener(this, 1, 0));
        expense2Input.setOnClickListener(new LoanFieldClickListener(this, 1, 0));
        expense3Input.setOnClickListener(new LoanFieldClickListener(this, 1, 0));
        expense4Input.setOnClickListener(new LoanFieldClickListener(this, 1, 0));
        expense5Input.setOnClickListener(new LoanFieldClickListener(this, 1, 0));

        // Must follow the layout lookups above, since it sets listeners on those four layouts.
        bindFieldClickListeners();

        // date picker
        view.findViewById(R.id.layout_startDate)
                .setOnClickListener(new Launch_DatePicker_Activity(this, 2, m.startDate));
        startDateInput.setOnClickListener(new Launch_DatePicker_Activity(this, 2, m.startDate));

        // years/month toggle
        TextView tvToggle = (TextView) view.findViewById(R.id.tvToggleYearMonth);
        TextView tvYears  = (TextView) view.findViewById(R.id.tvYears);

        // Both labels follow m.termInYears, showing year strings when it is set and month strings
        // otherwise; ClickHandler receives the model and both views.
        tvYears.setText(getStringRes(R.string.tvYears) + " - "
                + (m.termInYears ? getStringRes(R.string.radioBtnYear) : getStringRes(R.string.radioBtnMonth)));

        tvToggle.setText(m.termInYears ? getStringRes(R.string.radioBtnYear) : getStringRes(R.string.radioBtnMonth));
        tvToggle.setOnClickListener(new ClickHandler(this, m, tvYears, tvToggle));

        AppUtils.logScreenView("screenInDepth");

        return view;
    }

    /**
     * Gives all four solvable fields, rows and boxes alike, a listener whose second argument is 1,
     * then replaces the pair matching selectedFieldId with one whose second argument is 0. A view
     * keeps only its last click listener, so exactly the marked pair ends up different. Calling it
     * again after selectedFieldId changes moves that difference to the new pair.
     */
    public final void bindFieldClickListeners() {
        loanAmountLayout.setOnClickListener(new LoanFieldClickListener(this, 1, 0));
        paymentLayout.setOnClickListener(new LoanFieldClickListener(this, 1, 0));
        yearsLayout.setOnClickListener(new LoanFieldClickListener(this, 1, 0));
        interestLayout.setOnClickListener(new LoanFieldClickListener(this, 1, 0));

        loanAmountInput.setOnClickListener(new LoanFieldClickListener(this, 1, 0));
        interestRateInput.setOnClickListener(new LoanFieldClickListener(this, 1, 0));
        yearsInput.setOnClickListener(new LoanFieldClickListener(this, 1, 0));
        paymentInput.setOnClickListener(new LoanFieldClickListener(this, 1, 0));

        // Row ids and box ids are both accepted here; any unlisted id marks the interest pair.
        switch (selectedFieldId) {
            case R.id.etPayment:
            case R.id.layout_payment:
                paymentInput.setOnClickListener(new LoanFieldClickListener(this, 0, 0));
                paymentLayout.setOnClickListener(new LoanFieldClickListener(this, 0, 0));
                break;
            case R.id.etLoanAmount:
            case R.id.layout_loanAmt:
                loanAmountInput.setOnClickListener(new LoanFieldClickListener(this, 0, 0));
                loanAmountLayout.setOnClickListener(new LoanFieldClickListener(this, 0, 0));
                break;
            case R.id.etInterestRate:
            case R.id.layout_interest:
            default:
                interestRateInput.setOnClickListener(new LoanFieldClickListener(this, 0, 0));
                interestLayout.setOnClickListener(new LoanFieldClickListener(this, 0, 0));
                break;
            case R.id.etYears:
            case R.id.layout_years:
                yearsInput.setOnClickListener(new LoanFieldClickListener(this, 0, 0));
                yearsLayout.setOnClickListener(new LoanFieldClickListener(this, 0, 0));
                break;
        }
    }

    /**
     * Shows the hint string for the marked field in a message dialog with an empty second text;
     * any unlisted id gets the payment hint.
     */
    public final void showReverseHint() {
        int messageRes;
        switch (selectedFieldId) {
            case R.id.etInterestRate:
                messageRes = R.string.reverse_interest;
                break;
            case R.id.etLoanAmount:
                messageRes = R.string.reverse_loanamt;
                break;
            case R.id.etYears:
                messageRes = R.string.reverse_years;
                break;
            case R.id.etPayment:
            default:
                messageRes = R.string.reverse_payment;
                break;
        }
        AppUtils.showMessageDialog(requireActivityContext(), getStringRes(messageRes), "");
    }

    /**
     * Derives the marked field from the model and writes it back. Payment and loan amount use
     * closed forms, interest uses a digit-by-digit search, and term uses logarithms; each changed
     * box blinks.
     */
    public final void recalculate() {
        LoanModel m = LoanModel.getInstance();

        switch (selectedFieldId) {
            // Only the payment box is updated here; the model's monthlyPayment keeps its previous
            // value.
            case R.id.etPayment: {
                paymentInput.setText(AppUtils.formatDecimal(AppUtils.calculateMonthlyPayment(), 2));
                AppUtils.blinkEditText(paymentInput);
                break;
            }

            case R.id.etLoanAmount: {
                // Rate per month as a fraction: 6% gives 0.005. n counts months when termInYears
                // is set, otherwise it is termLength itself.
                double monthlyRate = m.annualRatePercent / 100.0 / 12.0;
                double onePlusR = 1 + monthlyRate;

                double n = m.termLength * (m.termInYears ? 12 : 1);

                double pv; // present value
                // With a zero rate the loan is simply payment times months, which avoids dividing
                // by zero in the formula below.
                if (monthlyRate <= 0) {
                    pv = m.monthlyPayment * n;
                } else {
                    // Present value of an annuity, P((1+r)^n − 1)/(r(1+r)^n). With P=1000, 6% and
                    // 360 months, (1+r)^n is about 6.0226, giving roughly 166,791.61.
                    pv = (m.monthlyPayment * Math.pow(onePlusR, n) - m.monthlyPayment)
                            / (monthlyRate * Math.pow(onePlusR, n));
                }

                // Rounded to cents before it is shown and stored.
                pv = Math.round(pv * 100.0) / 100.0;

                loanAmountInput.setText(AppUtils.formatDecimal(pv, 200));
                AppUtils.blinkEditText(loanAmountInput);

                m.loanAmount = pv;

                // if loan > property, increase property to loan
                if (pv > m.propertyValue) {
                    m.propertyValue = pv;
                    propertyValueInput.setText(AppUtils.formatDecimal(pv, 200));
                    AppUtils.blinkEditText(propertyValueInput);
                }

                // Down payment takes up the difference, so it becomes zero whenever the loan
                // raised the property value.
                m.downPayment = m.propertyValue - m.loanAmount;
                downPaymentInput.setText(AppUtils.formatDecimal(m.downPayment, 200));
                AppUtils.blinkEditText(downPaymentInput);

                // Same half-up, two-place rounding as the initial percent.
                double pct = m.downPayment / m.propertyValue * 100.0;
                percentInput.setText(String.format(Locale.getDefault(),
                        "%.2f",
                        new java.math.BigDecimal(Double.toString(pct)).setScale(2, RoundingMode.HALF_UP)));
                AppUtils.blinkEditText(percentInput);
                break;
            }

            // Reached for the interest rate and for any id other than the payment, loan amount and
            // years boxes, including row ids.
            default: {
                double monthlyPayment = m.monthlyPayment;
                int totalLoanMonths = m.termLength * (m.termInYears ? 12 : 1);

                // search the monthly rate one decimal digit at a time, keeping the
                // largest rate whose payment does not exceed the entered payment
                double lowerBound = 0;
                double baseRate = 0;

                // Decimal 2 tries annual rates from 1% to 99% in 1% steps; each later pass adds
                // steps ten times finer onto the best rate so far, down to 0.0001%, so the result
                // stays below 100%. With a 200000 loan, 360 months and a 1200 payment, 6% gives
                // about 1199.10 and 7% about 1330.60, so the first pass keeps 6%.
                for (int decimal = 2; decimal <= 6; decimal++) {
                    for (int step = 1; step < 100; step++) {
                        // guess is a monthly rate, the annual fraction divided by 12, stacked on
                        // the rate carried from earlier passes.
                        double guess = step / Math.pow(10, decimal) / 12.0 + baseRate;
                        double onePlusR = guess + 1.0;
                        double numerator = m.loanAmount * guess;

                        double candidate = Math.pow(onePlusR, totalLoanMonths) * numerator
                                / (Math.pow(onePlusR, totalLoanMonths) - 1.0);

                        // Payment grows with rate, so the first overshoot ends this pass. If the
                        // first step already overshoots, lowerBound keeps the previous pass's
                        // value.
                        if (candidate > m.monthlyPayment) {
                            break;
                        }
                        lowerBound = guess;
                    }

                    baseRate = lowerBound;
                }

                // Converted back to an annual percent; if even the smallest step overshoots in
                // every pass, it stays 0.
                double rateApprox = lowerBound * 100.0 * 12.0;
                m.annualRatePercent = rateApprox;

                interestRateInput.setText(AppUtils.formatDecimal(rateApprox, 0));
                AppUtils.blinkEditText(interestRateInput);

                // Compared with the payment saved before the search. The box is rewritten only if
                // the payment recomputed from the found rate differs.
                double newPayment = AppUtils.calculateMonthlyPayment();
                if (newPayment != monthlyPayment) {
                    paymentInput.setText(AppUtils.formatDecimal(AppUtils.calculateMonthlyPayment(), 2));
                    AppUtils.blinkEditText(paymentInput);
                }
                break;
            }

            // Solves the month count from n = ln(P/(P − L·r)) / ln(1+r). With L=200000, 6% and
            // P=1199.10, P − L·r is 199.10, the ratio is about 6.0226, and n is about 360.
            case R.id.etYears: {
                double originalPayment = m.monthlyPayment;
                double monthlyRate = m.annualRatePercent / 100.0 / 12.0;

                double months;
                if (monthlyRate <= 0) {
                    // Zero rate: months is loan divided by payment, so 120000 / 1000 gives 120.
                    months = m.loanAmount / originalPayment;
                } else {
                    // raise the payment until it covers the monthly interest
                    double payment = originalPayment;
                    double principalPart = payment - m.loanAmount * monthlyRate;
                    // A payment at or below the monthly interest gives no principal, so it is
                    // raised in steps of 1. If principalPart stops at exactly zero, the ratio is
                    // infinite and the clamp below turns it into 2400 months.
                    while (principalPart < 0.0) {
                        payment += 1.0;
                        principalPart = payment - m.loanAmount * monthlyRate;
                    }
                    months = Math.log(payment / principalPart)
                            / Math.log(1 + monthlyRate);
                }

                // Months are held between 12 and 2400, which is 1 to 200 years when termInYears is
                // set.
                double mMin = 12.0;
                double mMax = 2400.0;
                if (months < mMin) months = mMin;
                else if (months > mMax) months = mMax;

                // Rounds to the nearest whole count, so 365 months becomes 30 years when
                // termInYears is set. Otherwise months is used as the count directly.
                int years = Math.round((float) months / (m.termInYears ? 12 : 1));
                m.termLength = years;

                yearsInput.setText(AppUtils.formatInteger(years));
                AppUtils.blinkEditText(yearsInput);

                // Rounding the term generally changes the payment, so it is recomputed, and the
                // box is rewritten only when it differs from the entered payment.
                double newPayment = AppUtils.calculateMonthlyPayment();
                if (newPayment != originalPayment) {
                    paymentInput.setText(AppUtils.formatDecimal(AppUtils.calculateMonthlyPayment(), 2));
                    AppUtils.blinkEditText(paymentInput);
                }
                break;
            }
        }
    }

    /**
     * Results carrying DisplayNumber are parsed, stored in the box and model field matching
     * requestCode, and followed by recalculate. A result without DisplayNumber and with request
     * code 0 is read as the chosen start date. Results other than RESULT_OK are ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;

        if (data.getExtras().containsKey("DisplayNumber")) {
            LoanModel m = LoanModel.getInstance();

            String value = data.getExtras().getString("DisplayNumber");
            String clean = AppUtils.stripGroupingSeparators(value);
            // Double.parseDouble throws NumberFormatException if the stripped text is not a plain
            // number.
            double amount = Double.parseDouble(clean);

            switch (requestCode) {
                case R.id.layout_property:
                case R.id.etPropertyValue:
                    propertyValueInput.setText(AppUtils.formatDecimal(amount, 200));
                    m.propertyValue = amount;

                    if (amount < m.downPayment) { // prevent downPayment > property
                        m.downPayment = 0.0;
                        downPaymentInput.setText("0");
                    }

                    // With property 300000 and down payment 60000, this shows 20.00 and the loan
                    // becomes 240000. After the reset above it shows 0.00 and the loan equals the
                    // property.
                    percentInput.setText(String.format(Locale.getDefault(),
                            "%.2f",
                            new java.math.BigDecimal(Double.toString(m.downPayment / m.propertyValue * 100.0))
                                    .setScale(2, RoundingMode.HALF_UP)));

                    m.loanAmount = amount - m.downPayment;
                    loanAmountInput.setText(AppUtils.formatDecimal(m.loanAmount, 200));
                    break;

                case R.id.layout_downPaymentPercent:
                // The entered percent is shown as typed. An entry of 20 on a 300000 property gives
                // a 60000 down payment and a 240000 loan.
                case R.id.etPercent: {
                    percentInput.setText(value);
                    double principal = m.propertyValue;
                    double down = amount * principal / 100.0;
                    m.downPayment = down;
                    m.loanAmount = principal - down;
                    downPaymentInput.setText(AppUtils.formatDecimal(down, 200));
                    loanAmountInput.setText(AppUtils.formatDecimal(m.loanAmount, 200));
                    break;
                }

                case R.id.layout_downPayment:
                case R.id.etDownPayment:
                    downPaymentInput.setText(AppUtils.formatDecimal(amount, 200));
                    m.downPayment = amount;

                    // Loan becomes property minus the new down payment, and the percent is rounded
                    // as elsewhere.
                    m.loanAmount = m.propertyValue - m.downPayment;
                    loanAmountInput.setText(AppUtils.formatDecimal(m.loanAmount, 200));

                    percentInput.setText(String.format(Locale.getDefault(),
                            "%.2f",
                            new java.math.BigDecimal(Double.toString(m.downPayment / m.propertyValue * 100.0))
                                    .setScale(2, RoundingMode.HALF_UP)));
                    break;

                case R.id.layout_payment:
                case R.id.etPayment:
                    // The payment box shows the text without grouping separators, while the
                    // interest box below shows the entry as typed.
                    paymentInput.setText(clean);
                    m.monthlyPayment = amount;
                    break;

                case R.id.layout_interest:
                case R.id.etInterestRate:
                    interestRateInput.setText(value);
                    m.annualRatePercent = amount;
                    break;

                case R.id.layout_years:
                case R.id.etYears:
                    yearsInput.setText(AppUtils.formatDecimal(amount, 200));
                    // The cast keeps only the whole part, so 30.7 is stored as 30.
                    m.termLength = (int) amount;
                    break;

                case R.id.layout_loanAmt:
                case R.id.etLoanAmount:
                    loanAmountInput.setText(AppUtils.formatDecimal(amount, 200));
                    m.loanAmount = amount;

                    if (amount > m.propertyValue) { // increase property if loan > property
                        m.propertyValue = amount;
                        propertyValueInput.setText(AppUtils.formatDecimal(amount, 200));
                    }

                    // With property 250000 and a 300000 loan, property rises to 300000, and the
                    // down payment and percent become 0.
                    m.downPayment = m.propertyValue - m.loanAmount;
                    downPaymentInput.setText(AppUtils.formatDecimal(m.downPayment, 200));

                    percentInput.setText(String.format(Locale.getDefault(),
                            "%.2f",
                            new java.math.BigDecimal(Double.toString(m.downPayment / m.propertyValue * 100.0))
                                    .setScale(2, RoundingMode.HALF_UP)));
                    break;

                case R.id.layout_tvPMI:
                case R.id.cf1_etPMI:
                case R.id.layout_insurance:
                case R.id.cf1_etInsurance:
                case R.id.layout_propertyTax:
                case R.id.cf1_etPropertyTax:
                case R.id.layout_expense1:
                case R.id.cf1_etExpense1:
                case R.id.layout_expense2:
                case R.id.cf1_etExpense2:
                case R.id.layout_expense3:
                case R.id.cf1_etExpense3:
                case R.id.layout_expense4:
                case R.id.cf1_etExpense4:
                case R.id.layout_expense5:
                case R.id.cf1_etExpense5:
                    // store into the matching model field
                    switch (requestCode) {
                        case R.id.layout_tvPMI:
                        case R.id.cf1_etPMI:
                            pmiInput.setText(clean);
                            m.yearlyPmiPercent = amount;
                            break;
                        case R.id.layout_insurance:
                        case R.id.cf1_etInsurance:
                            insuranceInput.setText(AppUtils.formatDecimal(amount, 200));
                            m.yearlyInsurance = amount;
                            break;
                        case R.id.layout_propertyTax:
                        case R.id.cf1_etPropertyTax:
                            propertyTaxInput.setText(AppUtils.formatDecimal(amount, 200));
                            m.yearlyPropertyTax = amount;
                            break;
                        case R.id.layout_expense1:
                        case R.id.cf1_etExpense1:
                            expense1Input.setText(AppUtils.formatDecimal(amount, 200));
                            m.monthlyExpense1 = amount;
                            break;
                        case R.id.layout_expense2:
                        case R.id.cf1_etExpense2:
                            expense2Input.setText(AppUtils.formatDecimal(amount, 200));
                            m.monthlyExpense2 = amount;
                            break;
                        case R.id.layout_expense3:
                        case R.id.cf1_etExpense3:
                            expense3Input.setText(AppUtils.formatDecimal(amount, 200));
                            m.monthlyExpense3 = amount;
                            break;
                        case R.id.layout_expense4:
                        case R.id.cf1_etExpense4:
                            expense4Input.setText(AppUtils.formatDecimal(amount, 200));
                            m.monthlyExpense4 = amount;
                            break;
                        case R.id.layout_expense5:
                        case R.id.cf1_etExpense5:
                            expense5Input.setText(AppUtils.formatDecimal(amount, 200));
                            m.monthlyExpense5 = amount;
                            break;
                    }
                    break;

                default:
                    // unknown request: nothing to recalculate
                    return;
            }

            // Runs after every handled field, so the marked field is re-derived even when the
            // edited field was the marked one itself.
            recalculate();

        } else if (requestCode == 0) {
            // Start Date picker
            Date selectedDate = (Date) data.getSerializableExtra("com.lkwcompany.mortgageloan.date");
            startDateInput.setText(DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
                    .format(selectedDate));
            LoanModel.getInstance().startDate = selectedDate;
        }
    }
}
