// Stand-in for a Firebase measurement internal (not served under this name): the measurement store's trigger eligibility.
package app.measurement;

public final class MeasurementStore {
    public long eligibility;

    public void checkThread() {
    }

    public long eligibility() {
        return eligibility;
    }
}
