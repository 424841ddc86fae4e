// Stand-in for the UMP consent SDK's delegating form provider (not served under this name).
package app.consent;

public final class ConsentFormProvider {
    public Provider provider;

    public Object build() {
        return provider.get();
    }
}
