// Stand-in for a Firebase measurement internal (not served under this name): a consent setting's state.
package app.measurement;

public enum ConsentState {
    UNINITIALIZED, DENIED, GRANTED
}
