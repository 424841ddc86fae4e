// Stand-in for a Dagger-style provider interface of the SDKs (not served under this name); its get() is app.consent.Provider's.
package factory;

public interface InstanceFactory extends app.consent.Provider {
}
