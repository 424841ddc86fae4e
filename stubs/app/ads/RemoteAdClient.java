// Stand-in for a Google Mobile Ads SDK internal (not served under this name): the IClientApi app/ads/AppOpenAdLoader and SearchAdLoader call.
package app.ads;

import com.google.android.gms.internal.ads.yo;

import app.wrapper.WrappedObject;

public interface RemoteAdClient {
    Object createAppOpenAdManager(WrappedObject context, AdConfig config, String adUnitId, yo adapterCreator, int version);

    Object createSearchAdManager(WrappedObject context, AdConfig config, String adUnitId, int version);
}
