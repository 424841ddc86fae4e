// Stand-in for Google Play services' ObjectWrapper (not served under this name): only what app/ads/AppOpenAdLoader and SearchAdLoader build.
package app.wrapper;

public final class WrappedObject {
    public WrappedObject(Object value) {
    }
}
