// Stand-in for a Firebase measurement internal (not served under this name): the flags app/ads/AdHelper reads.
package com.google.android.gms.internal.measurement;

public final class d9_2 implements a9_2 {
    public static FlagValue a;
}
