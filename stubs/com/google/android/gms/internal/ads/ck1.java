// Stand-in for the Google Mobile Ads SDK's shaded protobuf-lite (not served under this name): the RawMessageInfo com/google/android/gms/internal/ads/ll1 builds.
package com.google.android.gms.internal.ads;

public final class ck1 {
    public ck1(ui1 defaultInstance, String info, Object[] objects) {
    }
}
