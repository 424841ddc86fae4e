// Stand-in for a UMP consent SDK internal provider (not served under this name): hands on what its source provides.
package factories;

import app.consent.Provider;

public final class ProviderFactory implements Provider {
    public final Provider source;

    public ProviderFactory(int kind, Provider source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return source.get();
    }
}
