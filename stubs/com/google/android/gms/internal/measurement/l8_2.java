// Stand-in for a Firebase measurement internal (not served under this name): the flags app/ads/AdHelper reads.
package com.google.android.gms.internal.measurement;

public final class l8_2 implements i8_2 {
    public static FlagValue e0, d0, c0, p, l, F, b, H, K, I, Z;
}
