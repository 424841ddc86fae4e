// Stand-in for the UMP consent SDK's main-thread check (not served under this name).
package app.consent;

import android.os.Looper;

public final class ConsentLog {
    public static void debug() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method is not called on the main thread");
        }
    }
}
