// Stand-in for a Firebase measurement internal (not served under this name): the flags holder app/ads/AdHelper reads.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public class b9_2 {
    public static Supplier A;
}
