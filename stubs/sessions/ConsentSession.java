// Stand-in for the UMP consent SDK's form-session provider (not served under this name).
package sessions;

import app.consent.ConsentAction;
import app.consent.ConsentSubmitter;
import app.consent.Provider;

import holders.Holder;

public final class ConsentSession implements Provider {
    public ConsentSession(Provider activity, Provider data, Provider holder, Provider config, Holder form,
            ConsentAction loader) {
    }

    @Override
    public Object get() {
        return new ConsentSubmitter();
    }
}
