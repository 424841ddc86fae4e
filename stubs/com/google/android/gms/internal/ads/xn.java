// Stand-in for a Google Mobile Ads SDK internal (not served under this name): only what com/google/android/gms/internal/ads/o00 builds.
package com.google.android.gms.internal.ads;

public final class xn {
    public xn() {
    }

    public xn(int kind) {
    }
}
