// Stand-in for a Google Mobile Ads SDK internal (not served under this name): the launch-intent info that app/ads/AdHelper reads.
package app.overlay;

public class LaunchIntentInfo {
    public boolean preferActivityContext;
    public Object launchExtra;
}
