// Stand-in for the Google Mobile Ads SDK's shaded protobuf-lite (not served under this name): the DefaultInstanceBasedParser com/google/android/gms/internal/ads/ll1 builds.
package com.google.android.gms.internal.ads;

public final class ti1 implements yj1 {
}
