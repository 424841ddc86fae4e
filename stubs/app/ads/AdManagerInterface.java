// Stand-in for a Google Mobile Ads SDK internal (not served under this name): the IAdManager interface app/ads/AdManagerProxy implements.
package app.ads;

public interface AdManagerInterface {
}
