// Stand-in for a UMP consent SDK internal (not served under this name): only what app/consent/ServiceBundleProvider calls.
package app.consent;

public interface SessionFactory {
    Object get();
}
