// Stand-in for a Dagger-style provider interface of the SDKs (not served under this name); its get() is app.consent.Provider's.
package provider;

public interface ValueSource extends app.consent.Provider {
}
