/*
 * Builds an app-open ad manager in one of three ways offered to AdCreatorTask: through a remote
 * client, through a local creator, or as a fallback. All three use the context, config and ad unit
 * id held in final fields. The remote and local routes also pass along the loader given at
 * construction.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.gi0;
import com.google.android.gms.internal.ads.wo;
import com.google.android.gms.internal.ads.yo;

import app.wrapper.WrappedObject;

public final class AppOpenAdLoader extends AdCreatorTask {
    public final Context context;
    public final AdConfig adConfig;
    public final String adUnitId;
    public final yo adLoader;
    public final AdClientFactory adFactory;

    public AppOpenAdLoader(AdClientFactory adFactory, Context context, AdConfig adConfig, String adUnitId, wo adLoader) {
        this.context = context;
        this.adConfig = adConfig;
        this.adUnitId = adUnitId;
        this.adLoader = adLoader;
        this.adFactory = adFactory;
    }

    @Override
    public final Object createFallback() {
        // Records an "app_open" fallback against the context and still returns a usable
        // EmptyAdManager.
        AdClientFactory.recordFallback(this.context, "app_open");
        return new EmptyAdManager();
    }

    @Override
    public final Object createRemote(RemoteAdClient client) {
        // The context is wrapped in a WrappedObject before it is handed to the client, together
        // with the number 244410000.
        return client.createAppOpenAdManager(new WrappedObject(this.context), this.adConfig, this.adUnitId, this.adLoader, 244410000);
    }

    @Override
    public final Object createLocal() {
        // localCreator must be a gi0; its o receives the loader and 4, where the search loader
        // passes null and 3.
        return ((gi0) this.adFactory.localCreator).o(this.context, this.adConfig, this.adUnitId, this.adLoader, 4);
    }
}
