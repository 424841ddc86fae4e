// Stand-in for a kotlinx-coroutines scheduling internal (not under this name): only what scheduler/RunnableTask calls.
package dispatch;

public final class DebugStrings {
    public static String hexAddress(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }
}
