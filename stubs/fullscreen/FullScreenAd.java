// Stand-in for the Google Mobile Ads SDK's full-screen ad (not served under this name).
package fullscreen;

import android.app.Activity;

public interface FullScreenAd {
    void show(Activity activity);
}
