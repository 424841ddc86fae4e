// Stand-in for the Google Play services RemoteCreator binder mapper (internal name): only what app/ads/AdHelper implements.
package app.binder;

public interface BinderMapper {
    Object asLoaderInterface(Object binder);
}
