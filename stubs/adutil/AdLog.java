// Stand-in for the Google Mobile Ads SDK's internal logger (not served under this name): the call CallbackAdapter makes.
package adutil;

import android.util.Log;

public final class AdLog {
    public static void log(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
