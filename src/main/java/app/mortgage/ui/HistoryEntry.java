/*
 * Holds one saved mortgage calculation; its fields mirror the loan inputs and results, and
 * HistoryViewHolder copies them back into LoanModel when a history row is picked.
 */
package app.mortgage.ui;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class HistoryEntry {
    public String description;

    public Date startDate;
    public double propertyValue;
    public double downPayment;
    public double loanAmount;
    public double interestRate;
    public int termLength;
    public double yearlyPmiPercent;
    public double yearlyInsurance;
    public double yearlyPropertyTax;
    public double monthlyExpense1;
    public double monthlyExpense2;
    public double monthlyExpense3;
    public double monthlyExpense4;
    public double monthlyExpense5;
    /**
     * Copied into the model's balloon flag when the entry is selected.
     */
    public boolean hasExtra;
    public int pmiMonthCount;
    public double monthlyPayment;
    public boolean termInYears;

    public HistoryEntry() {
        // HH is the 24-hour clock, so a morning time and an evening time format apart.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String key = sdf.format(new Date());

        // 41 spaces follow the 19-character timestamp, so a fresh description is 60 characters
        // long.
        char[] padding = new char[41];
        for (int i = 0; i < padding.length; i++)
            padding[i] = ' ';

        String paddingS = new String(padding);

        this.description = key + paddingS;
    }

}
