/*
 * Handles taps on the full loan form in three ways, chosen by mode. The radio path redraws the
 * four radios so only the tapped one looks selected, records the matching input's ID in
 * fragment.selectedFieldId (or shows the reverse hint when that field was already selected), then
 * calls bindFieldClickListeners. The field path maps the tapped input or row layout to its current
 * text, a caption and a category string, and opens a KeypadDialogFragment with the fragment as
 * target and the view ID as request code. The hint path only calls showReverseHint.
 * selectedFieldId is shared state: the radio path writes it and the field path reads it to block
 * down-payment edits.
 */
package app.mortgage.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.calvalin.android.mortgageloan.R;

// Click handler for the loan form. Mode selects the action:
//   MODE_HINT  — calls showReverseHint()
//   MODE_FIELD — opens the keypad for the tapped field, routed by view ID
//   MODE_RADIO — moves the custom radio selection to the tapped radio button
public final class LoanFieldClickListener implements View.OnClickListener {

    /**
     * Only MODE_HINT and MODE_FIELD have their own cases in onClick; MODE_RADIO and any other
     * value run the default branch, which is the radio path.
     */
    static final int MODE_HINT   = 0;
    static final int MODE_FIELD  = 1;
    static final int MODE_RADIO  = 2;

    /**
     * Not final, and onClick reads it on every tap, so a changed value takes effect on the next
     * click.
     */
    public int mode;
    public final LoanFormFragment fragment;

    /**
     * Stores mode unchecked; an unknown value behaves like MODE_RADIO because onClick's default
     * branch holds the radio logic.
     */
    public LoanFieldClickListener(LoanFormFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // Any mode other than MODE_FIELD or MODE_RADIO falls back to MODE_HINT.
    public LoanFieldClickListener(LoanFormFragment fragment, int mode, int unused) {
        // The third argument is ignored. Example: mode 7 becomes MODE_HINT here, whereas the
        // two-argument constructor keeps 7 and runs the radio path.
        this(fragment, mode == MODE_FIELD ? MODE_FIELD : mode == MODE_RADIO ? MODE_RADIO : MODE_HINT);
    }

    @Override
    public final void onClick(View view) {
        LoanFormFragment f = fragment;
        switch (mode) {

            default:
                // Deselect all radios
                f.loanAmountRadio.setButtonDrawable(R.drawable.ic_unselected);
                f.interestRadio.setButtonDrawable(R.drawable.ic_unselected);
                f.yearsRadio.setButtonDrawable(R.drawable.ic_unselected);
                f.paymentRadio.setButtonDrawable(R.drawable.ic_unselected);

                // Reset all radio backgrounds
                f.loanAmountRadio.setBackgroundResource(R.drawable.rectangle_button_border);
                f.interestRadio.setBackgroundResource(R.drawable.rectangle_button_border);
                f.yearsRadio.setBackgroundResource(R.drawable.rectangle_button_border);
                f.paymentRadio.setBackgroundResource(R.drawable.rectangle_button_border);

                // Radio IDs map to input IDs: radioLoanAmt to etLoanAmount, radioInterest to
                // etInterestRate, radioYears to etYears, radioPayment to etPayment. A view with
                // any other ID leaves all four radios drawn unselected and selectedFieldId
                // unchanged, and still reaches bindFieldClickListeners.
                switch (view.getId()) {
                    case R.id.radioLoanAmt:
                        // A first tap unchecks the other three radios and moves the selection; a
                        // repeat tap on the selected radio shows the reverse hint instead and
                        // changes no checked state.
                        if (f.selectedFieldId != R.id.etLoanAmount) {
                            f.interestRadio.setChecked(false);
                            f.yearsRadio.setChecked(false);
                            f.paymentRadio.setChecked(false);
                            f.selectedFieldId = R.id.etLoanAmount;
                        } else {
                            f.showReverseHint();
                        }
                        f.loanAmountRadio.setButtonDrawable(R.drawable.ic_selected1);
                        // The selected drawable is set on first and repeat taps alike; clearing
                        // the background removes the border set above, so only the selected radio
                        // lacks it.
                        f.loanAmountRadio.setBackground(null);
                        break;
                    case R.id.radioInterest:
                        if (f.selectedFieldId != R.id.etInterestRate) {
                            f.loanAmountRadio.setChecked(false);
                            f.yearsRadio.setChecked(false);
                            f.paymentRadio.setChecked(false);
                            f.selectedFieldId = R.id.etInterestRate;
                        } else {
                            f.showReverseHint();
                        }
                        f.interestRadio.setButtonDrawable(R.drawable.ic_selected1);
                        f.interestRadio.setBackground(null);
                        break;
                    case R.id.radioYears:
                        if (f.selectedFieldId != R.id.etYears) {
                            f.loanAmountRadio.setChecked(false);
                            f.interestRadio.setChecked(false);
                            f.paymentRadio.setChecked(false);
                            f.selectedFieldId = R.id.etYears;
                        } else {
                            f.showReverseHint();
                        }
                        f.yearsRadio.setButtonDrawable(R.drawable.ic_selected1);
                        f.yearsRadio.setBackground(null);
                        break;
                    case R.id.radioPayment:
                        if (f.selectedFieldId != R.id.etPayment) {
                            f.loanAmountRadio.setChecked(false);
                            f.interestRadio.setChecked(false);
                            f.yearsRadio.setChecked(false);
                            f.selectedFieldId = R.id.etPayment;
                        } else {
                            f.showReverseHint();
                        }
                        f.paymentRadio.setButtonDrawable(R.drawable.ic_selected1);
                        f.paymentRadio.setBackground(null);
                        break;
                }
                // Runs on every radio tap, repeat taps included, after selectedFieldId already
                // holds its new value.
                f.bindFieldClickListeners();
                break;

            case MODE_FIELD: {
                int id = view.getId();
                // All three start empty, so an ID not listed below opens the keypad with an empty
                // caption, value and category, and an empty fragment tag.
                String field = "";
                String cap = "";
                String pos = "";
                switch (id) {
                    // Input fields
                    case R.id.etLoanAmount:
                        // The keypad receives the input's current text unparsed; loan amount,
                        // payment, down payment, property value, property tax, insurance and the
                        // five expenses all use category "Expenses".
                        field = f.loanAmountInput.getText().toString();
                        cap = f.getString(R.string.tvLoanAmount);
                        pos = "Expenses";
                        break;
                    case R.id.etInterestRate:
                        field = f.interestRateInput.getText().toString();
                        cap = f.getString(R.string.tvInterestRate);
                        pos = "Interest Rate";
                        break;
                    case R.id.etYears:
                        field = f.yearsInput.getText().toString();
                        // The caption follows LoanModel.termInYears at tap time: radioBtnYear when
                        // true, radioBtnMonth when false.
                        cap = f.getString(LoanModel.getInstance().termInYears ? R.string.radioBtnYear : R.string.radioBtnMonth);
                        pos = "Years";
                        break;
                    case R.id.etPayment:
                        field = f.paymentInput.getText().toString();
                        // Unlike the term caption, the payment caption here is always tvPayment.
                        cap = f.getString(R.string.tvPayment);
                        pos = "Expenses";
                        break;
                    case R.id.etDownPayment:
                        // While the loan amount is the selected field, tapping down payment shows
                        // the reverse hint and returns before any keypad opens; the percent input
                        // and both matching row layouts keep the same rule.
                        if (f.selectedFieldId == R.id.etLoanAmount) { f.showReverseHint(); return; }
                        field = f.downPaymentInput.getText().toString();
                        cap = f.getString(R.string.tvDownPayment);
                        pos = "Expenses";
                        break;
                    case R.id.etPercent:
                        if (f.selectedFieldId == R.id.etLoanAmount) { f.showReverseHint(); return; }
                        field = f.percentInput.getText().toString();
                        // The percent caption is the down-payment caption with "% " in front, and
                        // its category "%-Percent" is shared only with PMI.
                        cap = "% " + f.getString(R.string.tvDownPayment);
                        pos = "%-Percent";
                        break;
                    case R.id.etPropertyValue:
                        field = f.propertyValueInput.getText().toString();
                        cap = f.getString(R.string.tvPropertyValue);
                        pos = "Expenses";
                        break;
                    case R.id.cf1_etPropertyTax:
                        field = f.propertyTaxInput.getText().toString();
                        cap = f.getString(R.string.tvPropertyTax);
                        pos = "Expenses";
                        break;
                    case R.id.cf1_etPMI:
                        field = f.pmiInput.getText().toString();
                        cap = f.getString(R.string.tvPMI);
                        pos = "%-Percent";
                        break;
                    case R.id.cf1_etInsurance:
                        field = f.insuranceInput.getText().toString();
                        cap = f.getString(R.string.tvInsurance);
                        pos = "Expenses";
                        break;
                    case R.id.cf1_etExpense1:
                        field = f.expense1Input.getText().toString();
                        cap = f.getString(R.string.tvExpense1);
                        pos = "Expenses";
                        break;
                    case R.id.cf1_etExpense2:
                        field = f.expense2Input.getText().toString();
                        cap = f.getString(R.string.tvExpense2);
                        pos = "Expenses";
                        break;
                    case R.id.cf1_etExpense3:
                        field = f.expense3Input.getText().toString();
                        cap = f.getString(R.string.tvExpense3);
                        pos = "Expenses";
                        break;
                    case R.id.cf1_etExpense4:
                        field = f.expense4Input.getText().toString();
                        cap = f.getString(R.string.tvExpense4);
                        pos = "Expenses";
                        break;
                    case R.id.cf1_etExpense5:
                        field = f.expense5Input.getText().toString();
                        cap = f.getString(R.string.tvExpense5);
                        pos = "Expenses";
                        break;
                    // Row layouts
                    case R.id.layout_loanAmt:
                        // Each row layout opens the same input as its et counterpart with the same
                        // caption and category, but id stays the layout's ID, so the request code
                        // passed to setTargetFragment differs from a tap on the input itself.
                        field = f.loanAmountInput.getText().toString();
                        cap = f.getString(R.string.tvLoanAmount);
                        pos = "Expenses";
                        break;
                    case R.id.layout_interest:
                        field = f.interestRateInput.getText().toString();
                        cap = f.getString(R.string.tvInterestRate);
                        pos = "Interest Rate";
                        break;
                    case R.id.layout_years:
                        field = f.yearsInput.getText().toString();
                        // Same termInYears choice as etYears: with termInYears false the caption
                        // is radioBtnMonth.
                        cap = f.getString(LoanModel.getInstance().termInYears ? R.string.radioBtnYear : R.string.radioBtnMonth);
                        pos = "Years";
                        break;
                    case R.id.layout_payment:
                        field = f.paymentInput.getText().toString();
                        cap = f.getString(R.string.tvPayment);
                        pos = "Expenses";
                        break;
                    case R.id.layout_downPayment:
                        // Mirrors the etDownPayment guard, so the block on down-payment edits
                        // while the loan amount is selected holds for the row too.
                        if (f.selectedFieldId == R.id.etLoanAmount) { f.showReverseHint(); return; }
                        field = f.downPaymentInput.getText().toString();
                        cap = f.getString(R.string.tvDownPayment);
                        pos = "Expenses";
                        break;
                    case R.id.layout_downPaymentPercent:
                        if (f.selectedFieldId == R.id.etLoanAmount) { f.showReverseHint(); return; }
                        field = f.percentInput.getText().toString();
                        cap = "% " + f.getString(R.string.tvDownPayment);
                        pos = "%-Percent";
                        break;
                    case R.id.layout_property:
                        field = f.propertyValueInput.getText().toString();
                        cap = f.getString(R.string.tvPropertyValue);
                        pos = "Expenses";
                        break;
                    case R.id.layout_propertyTax:
                        field = f.propertyTaxInput.getText().toString();
                        cap = f.getString(R.string.tvPropertyTax);
                        pos = "Expenses";
                        break;
                    case R.id.layout_tvPMI:
                        field = f.pmiInput.getText().toString();
                        cap = f.getString(R.string.tvPMI);
                        pos = "%-Percent";
                        break;
                    case R.id.layout_insurance:
                        field = f.insuranceInput.getText().toString();
                        cap = f.getString(R.string.tvInsurance);
                        pos = "Expenses";
                        break;
                    case R.id.layout_expense1:
                        field = f.expense1Input.getText().toString();
                        cap = f.getString(R.string.tvExpense1);
                        pos = "Expenses";
                        break;
                    case R.id.layout_expense2:
                        field = f.expense2Input.getText().toString();
                        cap = f.getString(R.string.tvExpense2);
                        pos = "Expenses";
                        break;
                    case R.id.layout_expense3:
                        field = f.expense3Input.getText().toString();
                        cap = f.getString(R.string.tvExpense3);
                        pos = "Expenses";
                        break;
                    case R.id.layout_expense4:
                        field = f.expense4Input.getText().toString();
                        cap = f.getString(R.string.tvExpense4);
                        pos = "Expenses";
                        break;
                    case R.id.layout_expense5:
                        field = f.expense5Input.getText().toString();
                        cap = f.getString(R.string.tvExpense5);
                        pos = "Expenses";
                        break;
                }
                // The keypad is shown through the fragment's parent FragmentManager; when that is
                // null, nothing opens and the tap has no effect.
                FragmentManager fm = f.getParentFragmentManager();
                if (fm != null) {
                    KeypadDialogFragment keypad = KeypadDialogFragment.newInstance(cap, field, pos);
                    // The dialog is linked back to this fragment with the tapped view's ID as
                    // request code, which is how its result can be matched to the field that was
                    // tapped.
                    keypad.setTargetFragment(f, id);
                    // The caption doubles as the FragmentManager tag, so fields with the same
                    // caption share a tag.
                    keypad.show(fm, cap);
                }
                break;
            }

            // Shows the hint and touches no radio, selection or listener.
            case MODE_HINT:
                f.showReverseHint();
                break;
        }
    }
}
