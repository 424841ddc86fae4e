// Stand-in for a UMP consent SDK internal (not served under this name): only what app/consent/ServiceBundleProvider implements.
package app.consent;

public interface ServiceBundleFactory {
    ServiceBundle get();
}
