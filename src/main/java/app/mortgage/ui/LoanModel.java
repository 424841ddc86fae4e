package app.mortgage.ui;

import java.util.Date;

/**
 * Process-wide holder of the current loan inputs and results. All fields are public and can be
 * written by any caller.
 */
public final class LoanModel {
    public static LoanModel instance;

    public long createdAt;
    public int selectedIndex;
    public int termYears;
    public boolean paysMonthly;
    public Date startDate;
    public double principalAmount;
    public double downPayment;
    public double currentBalance;
    public double monthlyPayment;
    public double annualRatePercent;
    public double extraMonthlyPayment;
    public double totalPaid;
    public double totalInterest;
    public boolean isDirty;
    public boolean hasBalloon;
    public double taxes;
    public double insurance;
    public double fees;
    public double prepayment;
    public double extraYearlyPayment;

    /**
     * Created lazily without synchronization. createdAt is set only here, not by reset.
     */
    public static LoanModel getInstance() {
        if (instance == null) {
            instance = new LoanModel();
            instance.createdAt = System.currentTimeMillis();
            instance.reset();
        }
        return instance;
    }

    /**
     * The defaults are consistent: 100000 at 3% over 300 monthly periods gives a payment of
     * 474.21.
     */
    public final void reset() {
        selectedIndex = 0;
        currentBalance = 100000;
        monthlyPayment = 474.21131385767984;
        annualRatePercent = 3.0;
        taxes = 0;
        insurance = 0;
        fees = 0;
        extraMonthlyPayment = 0;
        principalAmount = 100000;
        termYears = 25;
        hasBalloon = true;
        totalPaid = 0;
        totalInterest = 0;
        prepayment = 0;
        downPayment = 0;
        // The start date is the moment of the reset.
        startDate = new Date(); // Initialize with current date
        extraYearlyPayment = 0;
        paysMonthly = true;
    }

}
