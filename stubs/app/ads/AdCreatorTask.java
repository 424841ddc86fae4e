// Stand-in for a Google Mobile Ads SDK internal (not served under this name): the ClientApi creator task app/ads/AppOpenAdLoader and SearchAdLoader extend.
package app.ads;

public abstract class AdCreatorTask {
    public abstract Object createFallback();

    public abstract Object createRemote(RemoteAdClient client);

    public abstract Object createLocal();
}
