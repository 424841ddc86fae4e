// Stand-in for a UMP consent SDK internal (not served under this name): only what app/consent/ServiceBundleProvider calls (its get() is Provider's).
package app.consent;

public interface SessionFactory extends Provider {
}
