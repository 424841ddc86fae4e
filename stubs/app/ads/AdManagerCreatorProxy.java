// Stand-in for a Google Mobile Ads SDK internal (not served under this name): the IAdManagerCreator binder proxy app/ads/AdHelper builds.
package app.ads;

import android.os.IBinder;

public class AdManagerCreatorProxy {
    public AdManagerCreatorProxy(IBinder binder) {
    }
}
