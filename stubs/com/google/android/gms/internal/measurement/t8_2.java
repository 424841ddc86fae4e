// Stand-in for a Firebase measurement internal (not served under this name): the flags interface app/ads/AdHelper casts to.
package com.google.android.gms.internal.measurement;

public interface t8_2 {
}
