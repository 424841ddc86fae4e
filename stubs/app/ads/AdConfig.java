// Stand-in for a Google Mobile Ads SDK internal (not served under this name): the AdSizeParcel app/ads/AppOpenAdLoader and SearchAdLoader pass on.
package app.ads;

public class AdConfig {
}
