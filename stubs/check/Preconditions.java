// Stand-in for Kotlin's Intrinsics.checkNotNullParameter (not under this name): only what app/bridge/IntentResultContract calls.
package check;

import java.util.Objects;

public final class Preconditions {
    /**
     * Kotlin's message also names the method; this one gives only the name.
     */
    public static void checkNotNull(Object value, String name) {
        Objects.requireNonNull(value, name);
    }
}
