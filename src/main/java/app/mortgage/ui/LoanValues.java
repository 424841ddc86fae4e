package app.mortgage.ui;

/**
 * Plain holder of one loan's values. Fields start null or zero.
 * As an amortization schedule row (table columns 1-5): label = period, rate = interest part,
 * amount = principal part, term = payment, remaining = balance after the payment.
 */
public final class LoanValues {
    public String label = null;
    public double remaining = 0.0;
    public double amount = 0.0;
    public double rate = 0.0;
    public double term = 0.0;
}
