// Stand-in for a Firebase measurement internal (not served under this name): the flag type whose value app/ads/AdHelper reads.
package com.google.android.gms.internal.measurement;

public interface FlagValue {
    Object a();
}
