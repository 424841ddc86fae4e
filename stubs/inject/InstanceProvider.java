// Stand-in for a Dagger-style provider interface of the SDKs (not served under this name); its get() is app.consent.Provider's.
package inject;

public interface InstanceProvider extends app.consent.Provider {
}
