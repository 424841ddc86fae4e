/*
 * Holds the mortgage inputs in one shared, lazily created instance that other classes read and
 * write through its public fields. getInstance creates it on the first call, sets the interstitial
 * time and fills the defaults through reset. Callers can call reset again later to restore those
 * defaults.
 */
package app.mortgage.ui;

import java.util.Date;

public final class LoanModel {
    /**
     * Public and mutable, so assigning it directly skips the setup that getInstance performs.
     */
    public static LoanModel instance;

    public long nextInterstitialTime;
    public int pmiMonthCount;
    public int termLength;
    public boolean termInYears;
    public Date startDate;
    public double propertyValue;
    public double downPayment;
    public double loanAmount;
    public double monthlyPayment;
    public double annualRatePercent;
    public double yearlyPmiPercent;
    public double yearlyInsurance;
    public double yearlyPropertyTax;
    public boolean simplifiedScreen;
    public boolean hasBalloon;
    public double monthlyExpense1;
    public double monthlyExpense2;
    public double monthlyExpense3;
    public double monthlyExpense5;
    public double monthlyExpense4;

    /**
     * Created lazily without synchronization. nextInterstitialTime is set only here, not by reset.
     */
    public static LoanModel getInstance() {
        if (instance == null) {
            instance = new LoanModel();
            instance.nextInterstitialTime = System.currentTimeMillis();
            instance.reset();
        }
        return instance;
    }

    /**
     * Every loan input gets a default value; the interstitial time is left unchanged.
     */
    public final void reset() {
        pmiMonthCount = 0;
        loanAmount = 100000;
        // The payment of the default loan: 100000 at 3 percent over 300 months gives 100000 ×
        // 0.0025 / (1 − 1.0025^−300) ≈ 474.21. It must change together with those defaults.
        monthlyPayment = 474.21131385767984;
        annualRatePercent = 3.0;
        monthlyExpense1 = 0;
        monthlyExpense2 = 0;
        monthlyExpense3 = 0;
        yearlyPmiPercent = 0;
        // With no down payment, the property value equals the loan amount.
        propertyValue = 100000;
        termLength = 25;
        hasBalloon = true;
        yearlyInsurance = 0;
        yearlyPropertyTax = 0;
        monthlyExpense5 = 0;
        downPayment = 0;
        startDate = new Date(); // Initialize with current date
        monthlyExpense4 = 0;
        // Together with termLength 25, this makes the default term 300 months.
        termInYears = true;
    }

}
