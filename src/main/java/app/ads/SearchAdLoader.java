/*
 * Builds a search ad manager for AdCreatorTask through a remote client, a local creator or a
 * fallback, all from the stored context, config and ad unit id. Unlike the app-open loader, it
 * takes no loader.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.gi0;

import app.wrapper.WrappedObject;

public final class SearchAdLoader extends AdCreatorTask {
    public final Context context;
    public final AdConfig adConfig;
    public final String adUnitId;
    public final AdClientFactory adFactory;

    public SearchAdLoader(AdClientFactory adFactory, Context context, AdConfig adConfig, String adUnitId) {
        this.context = context;
        this.adConfig = adConfig;
        this.adUnitId = adUnitId;
        this.adFactory = adFactory;
    }

    @Override
    public final Object createFallback() {
        // Records a "search" fallback and returns an EmptyAdManager.
        AdClientFactory.recordFallback(this.context, "search");
        return new EmptyAdManager();
    }

    @Override
    public final Object createRemote(RemoteAdClient client) {
        // The context is wrapped in a WrappedObject before it reaches the client.
        return client.createSearchAdManager(new WrappedObject(this.context), this.adConfig, this.adUnitId, 244410000);
    }

    @Override
    public final Object createLocal() {
        // There is no loader here, so null goes in that slot, with 3 as the last argument.
        return ((gi0) this.adFactory.localCreator).o(this.context, this.adConfig, this.adUnitId, null, 3);
    }
}
