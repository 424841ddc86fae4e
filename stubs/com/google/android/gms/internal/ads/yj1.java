// Stand-in for the Google Mobile Ads SDK's shaded protobuf-lite (not served under this name): the Parser type com/google/android/gms/internal/ads/ll1 holds.
package com.google.android.gms.internal.ads;

public interface yj1 {
}
