// Stand-in for a Dagger-style provider interface of the SDKs (not served under this name).
package inject;

public interface InstanceProvider {
    Object get();
}
