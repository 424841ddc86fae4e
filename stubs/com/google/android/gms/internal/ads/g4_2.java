// Stand-in for a Google Mobile Ads SDK internal (not served under this name): the field type of com/google/android/gms/internal/ads/o00.
package com.google.android.gms.internal.ads;

public final class g4_2 {
}
