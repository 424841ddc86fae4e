// Stand-in for a Google Mobile Ads SDK internal (not served under this name): the IAdapterCreator type app/ads/AppOpenAdLoader holds.
package com.google.android.gms.internal.ads;

public interface yo {
}
