// Stand-in for a Google Mobile Ads SDK internal (not served under this name): the ad request builder app/ads/AdRequestOptions copies.
package app.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class AdRequestOptionsBuilder {
    public ArrayList testDeviceIds;
    public Set mediationExtras;
    public Bundle extras;
    public Set keywords;
    public Bundle customTargeting;
    public Set contentUrls;
    public Map networkExtras;
    public int tagForChildDirected;
    public boolean testMode;
    public int maxAdContentRating;
}
