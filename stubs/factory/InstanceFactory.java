// Stand-in for a Dagger-style provider interface of the SDKs (not served under this name).
package factory;

public interface InstanceFactory {
    Object get();
}
