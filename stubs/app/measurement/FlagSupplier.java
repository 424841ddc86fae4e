// Stand-in for a Firebase measurement internal (not served under this name): only what app/ads/AdHelper implements.
package app.measurement;

public interface FlagSupplier {
    Object getConfigValue();
}
