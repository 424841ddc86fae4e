// Stand-in for a Firebase measurement internal (not served under this name): the flags app/ads/AdHelper reads.
package com.google.android.gms.internal.measurement;

public final class p9 implements m9 {
    public static FlagValue d, h, j, c, a;
}
