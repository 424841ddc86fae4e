// Stand-in for a Google Mobile Ads SDK internal (not served under this name): the signal writer interface com/google/android/gms/internal/ads/oo0 implements.
package com.google.android.gms.internal.ads;

public interface fr0 {
    void b(Object target);

    void i(Object target);
}
