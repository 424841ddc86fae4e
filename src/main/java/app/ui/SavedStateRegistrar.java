/*
 * When the saved-state callback fires, prepares the host's delegate with setUp and then hands it
 * the bundle restored under the "androidx:appcompat" key.
 */
package app.ui;

import callback.OnSavedStateCallback;

public final class SavedStateRegistrar implements OnSavedStateCallback {
    public final HostActivity host;

    public SavedStateRegistrar(HostActivity host) {
        this.host = host;
    }

    @Override
    public final void registerSavedState() {
        HostActivity host = this.host;
        HostDelegate delegate = host.delegate();
        delegate.setUp();
        delegate.restoreState(host.stateController.registry.consumeRestoredState("androidx:appcompat"));
    }
}
