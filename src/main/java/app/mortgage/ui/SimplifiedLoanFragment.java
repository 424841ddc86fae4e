/*
 * The fragment shows a four-field loan calculator (loan amount, interest rate, term, payment)
 * backed by the shared LoanModel singleton, where the field named in selectedField is recomputed
 * from the other three. onCreateView binds the views, fills them from the model and attaches the
 * click listeners. Edited values come back through onActivityResult, which writes them into the
 * model and runs computeField as a range check. It then either restores the old value with a
 * warning or calls refreshViews, which recomputes again and redraws the affected texts and totals.
 * A delayed tutorial task is posted on uiHandler when the tutorial preference is zero, and it is
 * removed in onPause.
 */
package app.mortgage.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvalin.android.mortgageloan.R;

import app.consent.AppLifecycleTask;
import listeners.AdjustClickListener;
import app.ui.ClickDispatcher;
import app.ui.ClickHandler;
import app.util.AppUtils;
import androidx.preference.PreferenceManager;

// view mode: Simplified
public class SimplifiedLoanFragment extends MortgageFragment {
    /**
     * These tags are the values of selectedField and the switch keys in computeField, refreshViews
     * and showFieldHelp; TAG_INTEREST has no case of its own in computeField or refreshViews and
     * is handled by their default branches.
     */
    private static final String  TAG_LOANAMT        = "LoanAmt";
    private static final String  TAG_INTEREST       = "Interest";
    private static final String  TAG_TERM           = "Term";
    private static final String  TAG_PAYMENT        = "Payment";

    public TextView loanAmountText;
    public TextView interestRateText;
    public TextView termText;
    public TextView paymentText;

    public TextView totalInterestText;
    public TextView totalPaymentText;
    public TextView termYearMonthText;
    public TextView paymentYearMonthText;
    /**
     * Each Alt view opens the same editor as its primary twin, and onActivityResult accepts both
     * ids.
     */
    public TextView loanAmountTextAlt;
    public TextView interestRateTextAlt;
    public TextView termTextAlt;
    public TextView paymentTextAlt;

    /**
     * Lock containers; each gets a ChoiceClickListener built with its own tag and the flag 0,
     * while the payment and totals views use the flag 1.
     */
    public LinearLayout loanAmountLock;
    public LinearLayout interestLock;
    public LinearLayout termLock;
    public LinearLayout paymentLock;
    public TextView loanAmountLockIcon;
    public TextView interestLockIcon;
    public TextView termLockIcon;
    public TextView paymentLockIcon;
        
    public LinearLayout layoutLoan;
    public LinearLayout layoutInterest;
    public LinearLayout layoutTerm;
    public LinearLayout layoutPayment;
    public LinearLayout layoutTotalInfo;

    /**
     * Stays null unless the tutorial was posted in onCreateView.
     */
    public AppLifecycleTask tutorialRunnable;

    /**
     * Starts as the payment tag, matching the selected icon set on paymentLockIcon during
     * onCreateView.
     */
    public String selectedField = TAG_PAYMENT; //loanamt,interest,term,payment

    /**
     * The model always holds a monthly payment; when this is false, texts show it multiplied by 12
     * and entries are divided by 12 before storing.
     */
    public boolean paymentIsMonthly = true; //otherwise yearly
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    public final Handler uiHandler = new Handler();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the returned view is attached by the caller.
        View screenBody = inflater.inflate(R.layout.child_fragment_1_simplified, container, false);

        //initialize the labels
        layoutLoan = screenBody.findViewById(R.id.child1Simplified_layout_loan);
        layoutInterest = screenBody.findViewById(R.id.child1Simplified_layout_interest);
        layoutTerm = screenBody.findViewById(R.id.child1Simplified_layout_term);
        layoutPayment = screenBody.findViewById(R.id.child1Simplified_layout_payment);

        loanAmountText = screenBody.findViewById(R.id.child1Simplified_loanamount);
        loanAmountTextAlt = screenBody.findViewById(R.id.child1Simplified_loanamount0);
        // The primary view and its Alt twin both open the same editor and target the primary text
        // view. onActivityResult() treats both ids alike.
        loanAmountText.setOnClickListener(new ClickHandler(
                this, getString(R.string.tvLoanAmount), this.loanAmountText, "Expenses"));
        loanAmountTextAlt.setOnClickListener(new ClickHandler(
                this, getString(R.string.tvLoanAmount), this.loanAmountText, "Expenses"));

        interestRateText = screenBody.findViewById(R.id.child1Simplified_interestrate);
        interestRateTextAlt = screenBody.findViewById(R.id.child1Simplified_interestrate0);
        interestRateText.setOnClickListener(new ClickHandler(
                this, getString(R.string.tvInterestRate), this.interestRateText, "Interest Rate"));
        interestRateTextAlt.setOnClickListener(new ClickHandler(
                this, getString(R.string.tvInterestRate), this.interestRateText, "Interest Rate"));

        termText = screenBody.findViewById(R.id.child1Simplified_term);
        termTextAlt = screenBody.findViewById(R.id.child1Simplified_term0);
        // The editor label for the term is read from termInYears once, when the listener is built
        // here.
        termText.setOnClickListener(new ClickHandler(
                this,
                getString(LoanModel.getInstance().termInYears ?
                        R.string.radioBtnYear : R.string.radioBtnMonth),
                this.termText, "Years"));
        termTextAlt.setOnClickListener(new ClickHandler(
                this,
                getString(LoanModel.getInstance().termInYears ?
                        R.string.radioBtnYear : R.string.radioBtnMonth),
                this.termText, "Years"));

        paymentText = screenBody.findViewById(R.id.child1Simplified_payment);
        paymentTextAlt = screenBody.findViewById(R.id.child1Simplified_payment0);

        LoanModel model = LoanModel.getInstance();

        // Seeds the texts from the model; the payment is shown unscaled, which matches
        // paymentIsMonthly's initial true.
        loanAmountText.setText(AppUtils.formatDecimal(model.loanAmount, 200));
        interestRateText.setText(AppUtils.formatDecimal(model.annualRatePercent, 0));

        termText.setText(AppUtils.formatInteger(model.termLength));
        paymentText.setText(AppUtils.formatDecimal(model.monthlyPayment, 2));

        //initialize locks
        loanAmountLock = screenBody.findViewById(R.id.child1Simplified_loanamtLock);
        interestLock = screenBody.findViewById(R.id.child1Simplified_interestLock);
        termLock = screenBody.findViewById(R.id.child1Simplified_termLock);
        paymentLock = screenBody.findViewById(R.id.child1Simplified_paymentLock);

        loanAmountLockIcon = screenBody.findViewById(R.id.child1Simplified_loanamtLock_img);
        interestLockIcon = screenBody.findViewById(R.id.child1Simplified_interestLock_img);
        termLockIcon = screenBody.findViewById(R.id.child1Simplified_termLock_img);
        paymentLockIcon = screenBody.findViewById(R.id.child1Simplified_paymentLock_img);

        loanAmountLock.setOnClickListener(new ChoiceClickListener(this, TAG_LOANAMT, 0));
        interestLock.setOnClickListener(new ChoiceClickListener(this, TAG_INTEREST, 0));
        termLock.setOnClickListener(new ChoiceClickListener(this, TAG_TERM, 0));
        paymentLock.setOnClickListener(new ChoiceClickListener(this, TAG_PAYMENT, 0));

        totalInterestText = screenBody.findViewById(R.id.child1Simplified_totalInterest);
        totalPaymentText = screenBody.findViewById(R.id.child1Simplified_totalPayment);
        // Total payment is loan amount plus total interest, e.g. a 200000 loan with 150000
        // interest shows 350000.
        double interest = AppUtils.calculateTotalInterest();

        totalInterestText.setText(AppUtils.formatDecimal(interest, 2));
        totalPaymentText.setText(AppUtils.formatDecimal(model.loanAmount + interest, 2));

        termYearMonthText = screenBody.findViewById(R.id.child1Simplified_term_yrmo);
        paymentYearMonthText = screenBody.findViewById(R.id.child1Simplified_payment_yrmo);

        layoutTotalInfo = screenBody.findViewById(R.id.child1Simplified_layout_totalInfo);

        // selectedField's current string is passed by value, so these listeners keep "Payment"
        // even if the field is later reassigned.
        paymentText.setOnClickListener(new ChoiceClickListener(this, selectedField, 1));
        paymentTextAlt.setOnClickListener(new ChoiceClickListener(this, selectedField, 1));
        layoutTotalInfo.setOnClickListener(new ChoiceClickListener(this, selectedField, 1));

        paymentLockIcon.setBackgroundResource(R.drawable.ic_selected);

        termYearMonthText.setOnClickListener(new ClickDispatcher(5, this));

        //initialize monthly payment text
        paymentYearMonthText.setOnClickListener(new AdjustClickListener(this, 3, model));

        //show tutorial layout
        if(PreferenceManager.getDefaultSharedPreferences(requireContext()).getInt("PopUpTutorialPref", 0) == 0)  {
            tutorialRunnable = new AppLifecycleTask(6, this);
            uiHandler.postDelayed(tutorialRunnable, 1000L);
        }
        AppUtils.logScreenView("screenSimplified");

        return screenBody;
    }

    @Override
    public final void onPause() {
        super.onPause();

        //remove pending tutorial popup
        uiHandler.removeCallbacks(tutorialRunnable);
    }

    // recomputes the locked field from the other fields; false if the result is out of range
    public static boolean computeField(String fieldLock) {
        LoanModel model = LoanModel.getInstance();
        double roundedValue;

        double net_rate;
        int net_term;
        double net_payment;
        double monthlyLoanValue;
        boolean isAutoAdjusted = true;

        // TAG_INTEREST and any unknown tag reach the default branch; only that branch and
        // TAG_PAYMENT can return false.
        switch(fieldLock)  {
            case TAG_LOANAMT: //max. loan amount (balance)
                //monthly interest rate and total payments
                net_rate = model.annualRatePercent / 100.0;
                net_rate = net_rate / 12.0;
                net_term = model.termLength * (model.termInYears?12:1);

                //calculate loan amount = (payment x ((1 + r) ^ n) - payment) / ((1 + r) ^ n * r)
                if(net_rate <= 0)   {
                    net_payment = model.monthlyPayment * net_term;
                }else   {
                    // Present value of the payments, e.g. payment 1000, r 0.005, n 360: (1+r)^n ≈
                    // 6.0226, so (6022.6 − 1000) / (6.0226 × 0.005) ≈ 166791.6.
                    net_payment = ((model.monthlyPayment * (Math.pow(1+net_rate, net_term)) -
                            model.monthlyPayment) / ((Math.pow(1+net_rate, net_term)) * net_rate));
                }
                // Rounds to cents.
                roundedValue = Math.round(net_payment * 100)/100.0;

                model.loanAmount = roundedValue;
                // Raises the property value when needed so the down payment (property minus loan)
                // never goes negative.
                if(model.loanAmount > model.propertyValue)    {
                    model.propertyValue = roundedValue;
                }
                model.downPayment = model.propertyValue - roundedValue;
                break;
            case TAG_PAYMENT: //monthly payment
                monthlyLoanValue = AppUtils.calculateMonthlyPayment();
                // Interest-only monthly amount, e.g. 200000 at 6% gives 200000 × 6 / 100 / 12 =
                // 1000; a payment not above this never reduces the balance, so the result is
                // reported as out of range.
                roundedValue = AppUtils.roundHalfUp((model.loanAmount * model.annualRatePercent / 100 / 12), 2);
                if(monthlyLoanValue <= roundedValue)    {
                    isAutoAdjusted = false;
                }
                break;
            // Builds the monthly rate one decimal place at a time: the first pass tries annual
            // rates in 1% steps, and later passes add 0.1%, 0.01% and finer steps on top of the
            // rate kept so far. At each place it keeps the largest step whose payment stays within
            // model.monthlyPayment. Example: loan 200000 over 360 months with payment 1200: 6%
            // gives about 1199.10 and 7% about 1330.60, so the first pass keeps 6%, and 6.1%
            // (about 1212) already exceeds it in the next pass.
            default: //interest rate (APR)
                //search the monthly rate digit by digit until the payment would be exceeded
                int termMultiplier = (model.termInYears?12:1);
                double n = model.termLength * termMultiplier;   //total term payments
                double interestRate = 0,        //last monthly rate within the payment
                       prevInterestRate = 0;    //base rate for the current decimal place

                for(int decimalPower = 2; decimalPower <= 6; decimalPower++) {
                    for(int digit = 1; digit < 100; digit++) {
                        double i = digit / Math.pow(10, decimalPower) / 12 + prevInterestRate;   //interest rate per payment term
                        // Standard payment for rate i: P·i·(1+i)^n / ((1+i)^n − 1).
                        double FV = Math.pow(1+i, n) * (model.loanAmount * i)
                                / (Math.pow(1+i, n) - 1);

                        // Stops at the first step whose payment is too high, so interestRate keeps
                        // the previous step; if digit 1 already exceeds, the place adds nothing.
                        if (FV > model.monthlyPayment) {
                            break;
                        }
                        interestRate = i;
                    }
                    // The kept rate becomes the base for the next finer decimal place.
                    prevInterestRate = interestRate;
                }

                // No step fitting leaves the rate at 0, which is stored; above 100% annual nothing
                // is stored and false is returned; otherwise the monthly rate is converted back,
                // e.g. 0.005 × 100 × 12 = 6.
                if(interestRate <= 0)   {
                    model.annualRatePercent = interestRate;
                } else if (interestRate * 100 * 12 > 100) {
                    isAutoAdjusted = false;
                } else  {
                    model.annualRatePercent = interestRate * 100 * 12;
                }
                break;
            case TAG_TERM: //term (years)
                //calculate term in months = -(log(1-(loan amount * rate)/payment))/(log(1+rate))
                double yearlyRate = (model.annualRatePercent / 100) / 12;
                double termInMonths;
                final double MAX_TERM_MONTHS = 9999;

                if(yearlyRate <= 0)   {
                    //for 0% interest
                    termInMonths = (model.loanAmount / model.monthlyPayment);
                } else {
                    double x = Math.log(model.monthlyPayment/
                                    (model.monthlyPayment - (model.loanAmount * yearlyRate)));
                    double y = Math.log(1+yearlyRate);
                    termInMonths = x/y;
                    // When the payment does not exceed the monthly interest, the logarithm has no
                    // usable value and the term is set to the 9999-month ceiling instead.
                    if (model.monthlyPayment - (model.loanAmount * yearlyRate) <= 0) {
                        termInMonths = MAX_TERM_MONTHS;
                    }
                }

                // Months are converted to the model's unit and rounded, e.g. 360 months becomes 30
                // when termInYears; this case always returns true, and refreshViews applies the
                // 1200-month cap.
                model.termLength = Math.round((float) termInMonths / (model.termInYears?12:1));
                break;
        }
        return isAutoAdjusted;
    }

    /**
     * Recomputes the locked field, then redraws it and the totals. The range result is not checked
     * here; onActivityResult() checks it before calling.
     */
    public final void refreshViews() {
        LoanModel model = LoanModel.getInstance();

        //auto-adjust other fields based on locked field
        computeField(selectedField);

        String fieldLock = selectedField;

        // The default branch is placed before the TAG_PAYMENT and TAG_TERM cases but only runs for
        // tags matching no case, including TAG_INTEREST.
        switch(fieldLock)  {
            case TAG_LOANAMT:
                loanAmountText.setText(AppUtils.formatDecimal(model.loanAmount, 200));
                AppUtils.blinkView(loanAmountText, 8);
                break;
            default:
                interestRateText.setText(AppUtils.formatDecimal(model.annualRatePercent, 0));
                if(model.annualRatePercent == 0)   {
                    //spread the loan evenly over the term if APR = 0%
                    model.monthlyPayment = model.loanAmount / model.termLength /
                                                                (model.termInYears? 12 : 1);
                    AppUtils.blinkView(paymentText, 10);
                }

                // Displayed payment is scaled for the yearly view, e.g. 1000 a month shows as
                // 12000.
                paymentText.setText(AppUtils.formatDecimal(model.monthlyPayment * (!paymentIsMonthly? 12:1), 2));

                AppUtils.blinkView(interestRateText, 8);
                break;
            case TAG_PAYMENT:
                paymentText.setText(AppUtils.formatDecimal(model.monthlyPayment * (!paymentIsMonthly? 12:1), 2));

                AppUtils.blinkView(paymentText, 6);
                break;
            case TAG_TERM:
                //limit the term to 1200 months
                if(model.termLength * (model.termInYears?12:1) > 1200)  {
                    model.termLength = (model.termInYears?100:1200);

                    termText.setText(AppUtils.formatInteger(model.termLength));

                    //recalculate monthly payment
                    AppUtils.calculateMonthlyPayment();
                    paymentText.setText(AppUtils.formatDecimal(model.monthlyPayment * (paymentIsMonthly? 1:12), 2));

                    AppUtils.blinkView(paymentText, 10);
                }   else    {
                    termText.setText(AppUtils.formatInteger(model.termLength));
                }

                // Redraws the payment in both branches, since the cap above may have changed it.
                paymentText.setText(AppUtils.formatDecimal(model.monthlyPayment * (!paymentIsMonthly? 12:1), 2));

                AppUtils.blinkView(termText, 8);
                break;
        }

        //refresh total interest and total payments
        double interest = AppUtils.calculateTotalInterest();
        totalInterestText.setText(AppUtils.formatDecimal(interest, 2));
        totalPaymentText.setText(AppUtils.formatDecimal(model.loanAmount + interest, 2));
    }

    /**
     * Shows the help text for a lock tag; TAG_PAYMENT and any unknown tag use the payment text,
     * and the dialog gets an empty second string.
     */
    public static void showFieldHelp(SimplifiedLoanFragment thisFrag, String lockedField)    {
        String message = "";
        switch(lockedField)  {
            default:
                message = thisFrag.getString(R.string.reverse_payment);
                break;
            case TAG_LOANAMT:
                message = thisFrag.getString(R.string.reverse_loanamt);
                break;
            case TAG_INTEREST:
                message = thisFrag.getString(R.string.reverse_interest);
                break;
            case TAG_TERM:
                message = thisFrag.getString(R.string.reverse_years);
                break;
        }

        AppUtils.showMessageDialog(thisFrag.requireActivity(), message, "");
    }

    @Override
    public final void onActivityResult(int clickedControl, int resultCode, Intent data) {
        super.onActivityResult(clickedControl, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.getExtras().containsKey("DisplayNumber")) {
                LoanModel model = LoanModel.getInstance();

                // Keeps the edited field's previous model value so it can be restored if the range
                // check fails.
                double oldValue = 0D;
                String displayNumber = data.getExtras().getString("DisplayNumber");
                String plainNumber = AppUtils.stripGroupingSeparators(displayNumber);
                double newValue = Double.parseDouble(plainNumber);
                switch (clickedControl) {
                    case R.id.child1Simplified_loanamount0:
                    case R.id.child1Simplified_loanamount:
                        loanAmountText.setText(AppUtils.formatDecimal(newValue, 200));
                        oldValue = model.loanAmount;
                        // The property value follows an edited loan amount.
                        model.loanAmount = newValue;
                        model.propertyValue = newValue;
                        break;
                    case R.id.child1Simplified_interestrate0:
                    case R.id.child1Simplified_interestrate:
                        interestRateText.setText(displayNumber);
                        oldValue = model.annualRatePercent;
                        model.annualRatePercent = newValue;
                        break;
                    case R.id.child1Simplified_term0:
                    case R.id.child1Simplified_term:
                        termText.setText(AppUtils.formatDecimal(newValue, 200));
                        oldValue = model.termLength;
                        // A fractional term is truncated, e.g. 12.7 becomes 12.
                        model.termLength = (int) newValue;
                        // A term under 12 months while the term and payment are both in yearly
                        // units triggers the payment unit toggle's listener.
                        if(model.termLength < 12
                                && !model.termInYears && !paymentIsMonthly) {
                            paymentYearMonthText.callOnClick();
                        }
                        break;
                    case R.id.child1Simplified_payment:
                    case R.id.child1Simplified_payment0:
                        paymentText.setText(plainNumber);
                        oldValue = model.monthlyPayment;
                        if(paymentIsMonthly)    {
                            model.monthlyPayment = newValue;
                        }   else    {
                            // A yearly entry is stored monthly, e.g. 12000 becomes 1000.
                            model.monthlyPayment = newValue / 12;
                        }
                        break;
                    default:
                        // Unknown request codes leave the model untouched and skip the range
                        // check.
                        return;
                }

                //check if value is out of range
                double newHeldValue = model.monthlyPayment;
                // computeField recomputes the locked field in the model even when it returns
                // false, so the edited field is rolled back below.
                if(!computeField(selectedField)) {
                    AppUtils.showWarningDialog(requireContext(), getString(R.string.Alert_AmountOutOfRange));
                    // computeField may have stored a payment for the rejected entry
                    model.monthlyPayment = newHeldValue;

                    //reset view values
                    switch(clickedControl) {
                        case R.id.child1Simplified_loanamount0:
                        case R.id.child1Simplified_loanamount:
                            model.loanAmount = oldValue;
                            model.propertyValue = oldValue;
                            loanAmountText.setText(AppUtils.formatDecimal(oldValue, 200));
                            break;
                        case R.id.child1Simplified_interestrate0:
                        case R.id.child1Simplified_interestrate:
                            interestRateText.setText(AppUtils.formatDecimal(oldValue, 0));
                            model.annualRatePercent = oldValue;
                            break;
                        case R.id.child1Simplified_term0:
                        case R.id.child1Simplified_term:
                            termText.setText(AppUtils.formatDecimal(oldValue, 200));
                            model.termLength = (int)oldValue;
                            break;
                        case R.id.child1Simplified_payment0:
                        case R.id.child1Simplified_payment:
                            // Restores the old payment, scaled to the yearly view when needed.
                            paymentText.setText(AppUtils.formatDecimal(oldValue * (!paymentIsMonthly? 12:1), 200));
                            model.monthlyPayment = oldValue;
                            break;
                    }
                }   else    {   //if not out of range
                    // Puts the snapshot back so that refreshViews, which calls computeField again,
                    // starts from the state the user entered.
                    model.monthlyPayment = newHeldValue;
                    refreshViews();
                }
            }
        }
    }
}
