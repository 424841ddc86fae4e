// Stand-in for Google Play services' Preconditions (not served under this name): only what app/measurement/ConditionalProperty calls.
package check;

import java.util.Objects;

public final class Checks {
    public static void notNull(Object value) {
        Objects.requireNonNull(value);
    }
}
