// Stand-in for the Play services Preconditions.checkState (not served under this name; message first).
package checks;

public final class StateCheck {
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
