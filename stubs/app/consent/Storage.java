// Stand-in for a UMP consent SDK internal (not served under this name): a type app/consent/ServiceBundleProvider casts to.
package app.consent;

public class Storage {
}
