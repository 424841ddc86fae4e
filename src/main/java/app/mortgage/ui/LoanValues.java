package app.mortgage.ui;

/**
 * Plain holder of one loan's values. Fields start null or zero.
 */
public final class LoanValues {
    public String label = null;
    public double remaining = 0.0;
    public double amount = 0.0;
    public double rate = 0.0;
    public double term = 0.0;
}
