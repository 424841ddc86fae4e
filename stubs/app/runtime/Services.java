// Stand-in for a Google Mobile Ads SDK internal (not served under this name): the service locator app/ads/AdHelper reads.
package app.runtime;

import app.launch.ActivityLauncher;
import app.overlay.IntentLauncher;

public final class Services {
    public static Services instance;
    public IntentLauncher intentLauncher;
    public ActivityLauncher activityLauncher;
}
