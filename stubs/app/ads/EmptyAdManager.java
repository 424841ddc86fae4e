// Stand-in for a Google Mobile Ads SDK internal (not served under this name): the no-op ad manager app/ads/AppOpenAdLoader and SearchAdLoader fall back to.
package app.ads;

public final class EmptyAdManager {
}
