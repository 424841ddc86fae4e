// Stand-in for a Google Mobile Ads SDK internal (not served under this name): the callback type app/ads/AdHelper passes on.
package com.google.android.gms.internal.ads;

public interface ee0 {
}
