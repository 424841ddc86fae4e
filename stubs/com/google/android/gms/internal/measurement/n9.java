// Stand-in for a Firebase measurement internal (not served under this name): the flags holder app/ads/AdHelper reads (its A is b9_2's).
package com.google.android.gms.internal.measurement;

public final class n9 extends b9_2 {
}
