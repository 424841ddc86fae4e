// Stand-in for a UMP consent SDK internal (not served under this name): the main-thread handler app/ads/AdHelper reads.
package app.consent;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
