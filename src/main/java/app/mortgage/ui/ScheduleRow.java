/*
 * buildAmortizationSchedule adds each month's interest, principal and payment into one row, so
 * those sums must start at zero; balanceAfter is overwritten every month.
 */
package app.mortgage.ui;

/**
 * Plain holder of one loan's values. Fields start null or zero.
 * As an amortization schedule row (table columns 1-5): label = period, rate = interest part,
 * amount = principal part, term = payment, remaining = balance after the payment.
 */
public final class ScheduleRow {
    public String periodName = null;
    public double balanceAfter = 0.0;
    public double principalPaid = 0.0;
    public double interestPaid = 0.0;
    public double paymentAmount = 0.0;
}
