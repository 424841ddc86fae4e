// Stand-in for a Firebase measurement internal (not served under this name): only what app/measurement/StartTimestamp calls.
package app.measurement;

public interface TimeSource {
    Object getClock();
}
