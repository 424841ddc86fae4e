// Stand-in for a Google Mobile Ads SDK internal (not served under this name): only what app/ads/AdHelper calls.
package com.google.android.gms.internal.ads;

public interface n80 {
    void B();
}
