// Stand-in for the UMP consent SDK's DoubleCheck (not served under this name): a provider that keeps its first value.
package app.consent;

public final class Providers {
    public static Provider doubleCheck(Provider provider) {
        Object[] value = new Object[1];
        return () -> value[0] != null ? value[0] : (value[0] = provider.get());
    }
}
