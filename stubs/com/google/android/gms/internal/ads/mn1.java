// Stand-in for a Google Mobile Ads SDK internal (not served under this name): the provider interface com/google/android/gms/internal/ads/o00 implements.
package com.google.android.gms.internal.ads;

public interface mn1 {
    Object j();
}
