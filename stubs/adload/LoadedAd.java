// Stand-in for the Google Mobile Ads SDK's loaded interstitial type (not served under this name).
package adload;

public interface LoadedAd {
}
