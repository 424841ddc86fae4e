// Stand-in for a Firebase measurement internal (not served under this name): only what app/measurement/ServiceHelper calls.
package app.measurement;

public class Lifecycle {
    public void ensureReady() {
    }
}
