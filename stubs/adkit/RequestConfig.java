// Stand-in for the Google Mobile Ads SDK's RequestConfiguration (not served under this name): the two tags, -1 = unset.
package adkit;

public final class RequestConfig {
    public int primaryTag = -1;
    public int secondaryTag = -1;
}
