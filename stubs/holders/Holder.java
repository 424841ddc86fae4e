// Stand-in for the UMP consent SDK's InstanceFactory (not served under this name): a provider of one fixed instance.
package holders;

import app.consent.InstanceProvider;

public final class Holder implements InstanceProvider {
    public final Object instance;

    public Holder(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
