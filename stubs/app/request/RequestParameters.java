// Stand-in for the UMP consent SDK's ConsentRequestParameters (not served under this name): the fields AppLifecycleTask sets.
package app.request;

public final class RequestParameters {
    public boolean enabled;
    public Object options;
    public Object extras;
}
