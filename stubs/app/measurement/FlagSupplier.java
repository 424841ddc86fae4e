// Stand-in for a Firebase measurement internal (not served under this name): only what app/ads/AdHelper implements (its getConfigValue() is app.consent.ValueSupplier's).
package app.measurement;

public interface FlagSupplier extends app.consent.ValueSupplier {
}
