// Stand-in for the Google Mobile Ads SDK's shaded protobuf-lite (not served under this name): the nested message type of com/google/android/gms/internal/ads/ll1.
package com.google.android.gms.internal.ads;

public final class kl1 {
}
