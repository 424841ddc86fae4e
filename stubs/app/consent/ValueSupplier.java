// Stand-in for a UMP consent SDK internal (not served under this name): only what app/ads/AdHelper implements.
package app.consent;

public interface ValueSupplier {
    Object getConfigValue();
}
