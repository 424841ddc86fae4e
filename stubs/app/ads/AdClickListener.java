// Stand-in for a Google Mobile Ads SDK internal (not served under this name): only what app/ads/AdHelper calls.
package app.ads;

public interface AdClickListener {
    void onAdClicked();
}
