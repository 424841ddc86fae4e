// Stand-in for a UMP consent SDK internal (not served under this name): the provider type app/consent/ServiceBundleProvider reads.
package app.consent;

public interface Provider {
    Object get();
}
