// Stand-in for a UMP consent SDK internal (not served under this name): only what app/consent/ServiceBundleProvider builds.
package app.consent;

public final class ServiceBundle {
    public ServiceBundle(ConsentConfig config, Object session, Storage storage) {
    }
}
