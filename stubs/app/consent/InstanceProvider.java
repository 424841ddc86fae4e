// Stand-in for a UMP consent SDK internal (not served under this name): the provider type app/consent/ServiceBundleProvider takes.
package app.consent;

public interface InstanceProvider extends Provider {
}
