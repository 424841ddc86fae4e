/*
 * Binds one row of the history list and turns a tap on it into a loan selection. The constructor
 * looks up the row's text views and delete checkbox once, and the entry field holds the
 * HistoryEntry the row shows. Tapping the row copies every field of that entry into the shared
 * LoanModel, then sets result 999 and finishes the history activity, so the screen that opened it
 * finds the restored loan in LoanModel.
 */
package app.mortgage.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calvalin.android.mortgageloan.Menu_history_activity;
import com.calvalin.android.mortgageloan.R;

import androidx.recyclerview.widget.RecyclerView;

public final class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final Menu_history_activity activity;
    /**
     * Assigned from outside and read by onClick, so it must be non-null before the row is first
     * tapped.
     */
    public HistoryEntry entry;
    public final TextView description;
    public final TextView counter;
    public final TextView propertyValue;
    public final TextView downPayment;
    public final TextView loanAmount;
    public final TextView interest;
    public final TextView year;
    public final TextView payment;
    public final TextView others;
    public final CheckBox deleteCheckBox;

    public HistoryViewHolder(Menu_history_activity context, View view) {
        super(view);
        this.activity = context;
        view.setOnClickListener(this);
        this.description = view.findViewById(R.id.rcyHist_description);
        this.counter = view.findViewById(R.id.rcyHist_counter);
        this.propertyValue = view.findViewById(R.id.rcyHist_PropertyValue);
        this.downPayment = view.findViewById(R.id.rcyHist_DownPayment);
        this.loanAmount = view.findViewById(R.id.rcyHist_LoanAmount);
        this.interest = view.findViewById(R.id.rcyHist_Interest);
        this.year = view.findViewById(R.id.rcyHist_year);
        this.payment = view.findViewById(R.id.rcyHist_payment);
        this.others = view.findViewById(R.id.rcyHist_others);
        CheckBox checkBox = view.findViewById(R.id.rcyHist_delete_checkbox);
        this.deleteCheckBox = checkBox;
        // The checkbox gets its own listener, built with code 4 and the activity.
        checkBox.setOnClickListener(new listeners.AdjustClickListener(this, 4, context));
    }

    @Override
    public final void onClick(View view) {
        LoanModel loanData = LoanModel.getInstance();
        HistoryEntry entry = this.entry;

        loanData.propertyValue = entry.propertyValue;
        loanData.downPayment = entry.downPayment;
        loanData.loanAmount = entry.loanAmount;
        // The entry's interestRate becomes the model's annual rate in percent.
        loanData.annualRatePercent = entry.interestRate;
        loanData.termLength = entry.termLength;
        loanData.startDate = entry.startDate;
        loanData.yearlyPmiPercent = entry.yearlyPmiPercent;
        loanData.yearlyInsurance = entry.yearlyInsurance;
        loanData.yearlyPropertyTax = entry.yearlyPropertyTax;
        loanData.monthlyExpense1 = entry.monthlyExpense1;
        loanData.monthlyExpense2 = entry.monthlyExpense2;
        loanData.monthlyExpense3 = entry.monthlyExpense3;
        loanData.monthlyExpense4 = entry.monthlyExpense4;
        loanData.monthlyExpense5 = entry.monthlyExpense5;
        // hasExtra maps onto the model's balloon flag.
        loanData.hasBalloon = entry.hasExtra;
        loanData.pmiMonthCount = entry.pmiMonthCount;
        loanData.monthlyPayment = entry.monthlyPayment;
        loanData.termInYears = entry.termInYears;

        Menu_history_activity activity = this.activity;
        // Code 999 tells the calling screen a loan was picked; finishing returns control to it.
        activity.setResult(999);
        activity.finish();
    }
}
