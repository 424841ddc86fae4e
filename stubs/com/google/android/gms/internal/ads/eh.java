// Stand-in for the Google Mobile Ads SDK's shaded protobuf-lite (not served under this name): the builder com/google/android/gms/internal/ads/ll1 builds.
package com.google.android.gms.internal.ads;

public final class eh {
    public eh(int kind, Object target) {
    }
}
