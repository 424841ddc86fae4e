// Stand-in for a Dagger-style provider interface of the SDKs (not served under this name).
package provider;

public interface ValueSource {
    Object get();
}
