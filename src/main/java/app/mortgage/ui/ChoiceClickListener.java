/*
 * Drives the four-row simplified loan form, where one of loan amount, interest rate, term and
 * payment is the selected field. A MODE_PICK listener returns every row to its neutral look and
 * gives each field's two text views a fresh ClickHandler. It then highlights the row matching tag
 * and rewires that row's text views and the layoutTotalInfo header to MODE_HEADER listeners for
 * the same tag. A MODE_HEADER listener only calls SimplifiedLoanFragment.showFieldHelp. The
 * selection lives in the fragment's selectedField, which MODE_PICK reads first and writes last, so
 * a second tap on the same field shows help instead of restyling.
 */
package app.mortgage.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.google.android.material.color.MaterialColors;
import com.calvalin.android.mortgageloan.R;

import app.ui.ClickHandler;

// Swaps the "locked" field and wires input field click listeners.
public final class ChoiceClickListener implements View.OnClickListener {

    /**
     * MODE_PICK changes the selection; every other mode value, MODE_HEADER included, reaches the
     * default branch of onClick and only shows help.
     */
    static final int MODE_PICK = 0;
    static final int MODE_HEADER = 1;

    public final int mode;
    public final SimplifiedLoanFragment fragment;
    /**
     * Field key compared with fragment.selectedField and matched in the highlight switch: "Term",
     * "LoanAmt" and "Payment" have their own cases, and any other string highlights the interest
     * row.
     */
    public final String tag;

    public ChoiceClickListener(SimplifiedLoanFragment fragment, String tag, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        SimplifiedLoanFragment f = fragment;
        switch (mode) {
            case MODE_PICK:
                // Tapping the selected field shows its help; tapping another field makes it the selected one.
                if (f.selectedField.equals(tag)) {
                    // Help runs with the tapped tag, and nothing is restyled or rewired;
                    // selectedField is dereferenced just above, so the fragment has to set it
                    // before the first tap.
                    SimplifiedLoanFragment.showFieldHelp(f, tag);
                    return;
                }
                // Theme colours are resolved from the fragment's context; MaterialColors.getColor
                // returns the default 0 when the theme leaves an attribute unresolved.
                final Context mContext = f.requireContext();
                // Reset all row backgrounds
                f.layoutLoan.setBackgroundColor(MaterialColors.getColor(mContext, R.attr.myCardViewBkground, 0));
                // All four rows are reset before one is highlighted, so the previously selected
                // row loses its green background without this code knowing which row it was.
                f.layoutInterest.setBackgroundColor(MaterialColors.getColor(mContext, R.attr.myCardViewBkground, 0));
                f.layoutTerm.setBackgroundColor(MaterialColors.getColor(mContext, R.attr.myCardViewBkground, 0));
                f.layoutPayment.setBackgroundColor(MaterialColors.getColor(mContext, R.attr.myCardViewBkground, 0));

                // --- loanAmountText ---
                f.loanAmountText.setOnClickListener(new ClickHandler(f, f.getString(R.string.tvLoanAmount), f.loanAmountText, "Expenses"));
                // Both the main and the Alt view get a handler whose view argument is the main
                // loanAmountText, so a tap on either targets the same field. Handlers are
                // installed for every row, the one about to be selected included; the highlight
                // switch below overwrites that row's listeners, so this order has to stay.
                f.loanAmountTextAlt.setOnClickListener(new ClickHandler(f, f.getString(R.string.tvLoanAmount), f.loanAmountText, "Expenses"));
                // The main text takes myTextColor0 and the Alt view myCardViewDescription; the
                // selected row replaces both with fixed colours below.
                f.loanAmountText.setTextColor(MaterialColors.getColor(mContext, R.attr.myTextColor0, 0));
                f.loanAmountTextAlt.setTextColor(MaterialColors.getColor(mContext, R.attr.myCardViewDescription, 0));
                f.loanAmountText.setBackgroundColor(MaterialColors.getColor(mContext, R.attr.myCardViewBkground, 0));
                f.loanAmountTextAlt.setBackgroundColor(MaterialColors.getColor(mContext, R.attr.myCardViewBkground, 0));
                // The typeface is reset only on the main views; the selected row's main view is
                // set bold again below.
                f.loanAmountText.setTypeface(Typeface.DEFAULT);

                // --- interestRateText ---
                f.interestRateText.setOnClickListener(new ClickHandler(f, f.getString(R.string.tvInterestRate), f.interestRateText, "Interest Rate"));
                f.interestRateTextAlt.setOnClickListener(new ClickHandler(f, f.getString(R.string.tvInterestRate), f.interestRateText, "Interest Rate"));
                f.interestRateText.setTextColor(MaterialColors.getColor(mContext, R.attr.myTextColor0, 0));
                f.interestRateTextAlt.setTextColor(MaterialColors.getColor(mContext, R.attr.myCardViewDescription, 0));
                f.interestRateText.setBackgroundColor(MaterialColors.getColor(mContext, R.attr.myCardViewBkground, 0));
                f.interestRateTextAlt.setBackgroundColor(MaterialColors.getColor(mContext, R.attr.myCardViewBkground, 0));
                f.interestRateText.setTypeface(Typeface.DEFAULT);

                // --- termText ---
                f.termText.setOnClickListener(new ClickHandler(f, f.getString(LoanModel.getInstance().termInYears ? R.string.radioBtnYear : R.string.radioBtnMonth), f.termText, "Years"));
                // The term caption is chosen from LoanModel.termInYears when this pick runs and is
                // fixed inside the handler, so a later change of that flag reaches these views
                // only on the next pick.
                f.termTextAlt.setOnClickListener(new ClickHandler(f, f.getString(LoanModel.getInstance().termInYears ? R.string.radioBtnYear : R.string.radioBtnMonth), f.termText, "Years"));
                f.termText.setTextColor(MaterialColors.getColor(mContext, R.attr.myTextColor0, 0));
                f.termTextAlt.setTextColor(MaterialColors.getColor(mContext, R.attr.myCardViewDescription, 0));
                f.termText.setBackgroundColor(MaterialColors.getColor(mContext, R.attr.myCardViewBkground, 0));
                f.termTextAlt.setBackgroundColor(MaterialColors.getColor(mContext, R.attr.myCardViewBkground, 0));
                f.termText.setTypeface(Typeface.DEFAULT);

                // --- paymentText ---
                f.paymentText.setOnClickListener(new ClickHandler(f, f.getString(f.paymentIsMonthly ? R.string.tvPayment : R.string.yearlyPayment), f.paymentText, "Expenses"));
                // The payment caption likewise reads f.paymentIsMonthly at pick time: tvPayment
                // when true, yearlyPayment when false.
                f.paymentTextAlt.setOnClickListener(new ClickHandler(f, f.getString(f.paymentIsMonthly ? R.string.tvPayment : R.string.yearlyPayment), f.paymentText, "Expenses"));
                f.paymentText.setTextColor(MaterialColors.getColor(mContext, R.attr.myTextColor0, 0));
                f.paymentTextAlt.setTextColor(MaterialColors.getColor(mContext, R.attr.myCardViewDescription, 0));
                f.paymentText.setBackgroundColor(MaterialColors.getColor(mContext, R.attr.myCardViewBkground, 0));
                f.paymentTextAlt.setBackgroundColor(MaterialColors.getColor(mContext, R.attr.myCardViewBkground, 0));
                f.paymentText.setTypeface(Typeface.DEFAULT);

                // Reset lock icons
                f.loanAmountLockIcon.setBackgroundResource(R.drawable.ic_unselected);
                // Every lock icon goes back to ic_unselected; only the selected row's icon is
                // switched to ic_selected below.
                f.paymentLockIcon.setBackgroundResource(R.drawable.ic_unselected);
                f.termLockIcon.setBackgroundResource(R.drawable.ic_unselected);
                f.interestLockIcon.setBackgroundResource(R.drawable.ic_unselected);

                // Reset lock row backgrounds
                f.loanAmountLock.setBackgroundColor(MaterialColors.getColor(mContext, R.attr.myCardViewLockBkground, 0));
                // Lock strips use myCardViewLockBkground when unselected and green_apple when
                // selected.
                f.paymentLock.setBackgroundColor(MaterialColors.getColor(mContext, R.attr.myCardViewLockBkground, 0));
                f.termLock.setBackgroundColor(MaterialColors.getColor(mContext, R.attr.myCardViewLockBkground, 0));
                f.interestLock.setBackgroundColor(MaterialColors.getColor(mContext, R.attr.myCardViewLockBkground, 0));

                // Header shows the help for the selected field
                f.layoutTotalInfo.setOnClickListener(new ChoiceClickListener(f, tag, MODE_HEADER));

                // Highlight selected tag
                switch (tag) {
                    // Each case paints its row, lock strip and both text views light green, bolds
                    // the main text, sets fixed black and dark-gray text colours and gives both
                    // text views a MODE_HEADER listener in place of the ClickHandler set above.
                    // For tag "Payment" after "Term", the term row was already reset above, so
                    // afterwards only the payment row is green.
                    case "Term":
                        f.layoutTerm.setBackgroundColor(f.getResources().getColor(R.color.color_mylightGreen));
                        f.termLockIcon.setBackgroundResource(R.drawable.ic_selected);
                        f.termLock.setBackgroundColor(f.getResources().getColor(R.color.green_apple));
                        f.termText.setBackgroundColor(f.getResources().getColor(R.color.color_mylightGreen));
                        f.termTextAlt.setBackgroundColor(f.getResources().getColor(R.color.color_mylightGreen));
                        f.termText.setTypeface(Typeface.DEFAULT_BOLD);
                        f.termText.setOnClickListener(new ChoiceClickListener(f, tag, MODE_HEADER));
                        f.termTextAlt.setOnClickListener(new ChoiceClickListener(f, tag, MODE_HEADER));
                        f.termText.setTextColor(f.getResources().getColor(R.color.color_myBlack));
                        f.termTextAlt.setTextColor(f.getResources().getColor(R.color.color_myGrayDark));
                        break;
                    // Any tag not named by another case lands here, whatever its position in the
                    // switch, and highlights the interest row.
                    default:
                        f.layoutInterest.setBackgroundColor(f.getResources().getColor(R.color.color_mylightGreen));
                        f.interestLockIcon.setBackgroundResource(R.drawable.ic_selected);
                        f.interestLock.setBackgroundColor(f.getResources().getColor(R.color.green_apple));
                        f.interestRateText.setOnClickListener(new ChoiceClickListener(f, tag, MODE_HEADER));
                        f.interestRateTextAlt.setOnClickListener(new ChoiceClickListener(f, tag, MODE_HEADER));
                        f.interestRateText.setTextColor(f.getResources().getColor(R.color.color_myBlack));
                        f.interestRateTextAlt.setTextColor(f.getResources().getColor(R.color.color_myGrayDark));
                        f.interestRateText.setBackgroundColor(f.getResources().getColor(R.color.color_mylightGreen));
                        f.interestRateTextAlt.setBackgroundColor(f.getResources().getColor(R.color.color_mylightGreen));
                        f.interestRateText.setTypeface(Typeface.DEFAULT_BOLD);
                        break;
                    case "LoanAmt":
                        f.layoutLoan.setBackgroundColor(f.getResources().getColor(R.color.color_mylightGreen));
                        f.loanAmountLockIcon.setBackgroundResource(R.drawable.ic_selected);
                        f.loanAmountLock.setBackgroundColor(f.getResources().getColor(R.color.green_apple));
                        f.loanAmountText.setOnClickListener(new ChoiceClickListener(f, tag, MODE_HEADER));
                        f.loanAmountTextAlt.setOnClickListener(new ChoiceClickListener(f, tag, MODE_HEADER));
                        f.loanAmountText.setTextColor(f.getResources().getColor(R.color.color_myBlack));
                        f.loanAmountTextAlt.setTextColor(f.getResources().getColor(R.color.color_myGrayDark));
                        f.loanAmountText.setBackgroundColor(f.getResources().getColor(R.color.color_mylightGreen));
                        f.loanAmountTextAlt.setBackgroundColor(f.getResources().getColor(R.color.color_mylightGreen));
                        f.loanAmountText.setTypeface(Typeface.DEFAULT_BOLD);
                        break;
                    case "Payment":
                        f.layoutPayment.setBackgroundColor(f.getResources().getColor(R.color.color_mylightGreen));
                        f.paymentLockIcon.setBackgroundResource(R.drawable.ic_selected);
                        f.paymentLock.setBackgroundColor(f.getResources().getColor(R.color.green_apple));
                        f.paymentText.setOnClickListener(new ChoiceClickListener(f, tag, MODE_HEADER));
                        f.paymentTextAlt.setOnClickListener(new ChoiceClickListener(f, tag, MODE_HEADER));
                        f.paymentText.setTextColor(f.getResources().getColor(R.color.color_myBlack));
                        f.paymentTextAlt.setTextColor(f.getResources().getColor(R.color.color_myGrayDark));
                        f.paymentText.setBackgroundColor(f.getResources().getColor(R.color.color_mylightGreen));
                        f.paymentTextAlt.setBackgroundColor(f.getResources().getColor(R.color.color_mylightGreen));
                        f.paymentText.setTypeface(Typeface.DEFAULT_BOLD);
                        break;
                }
                // Written only after all restyling, so the next MODE_PICK tap with this tag takes
                // the help branch at the top.
                f.selectedField = tag;
                break;

            // Reached by MODE_HEADER and by any mode value other than MODE_PICK; selectedField is
            // neither read nor changed.
            default:
                // Tapping the selected field or the header shows its help.
                SimplifiedLoanFragment.showFieldHelp(f, tag);
                break;
        }
    }
}
