// Stand-in for the UMP consent SDK's consent-info updater (not served under this name): its worker executor and the
// answer of the stand-in consent service (no network).
package app.consent;

import java.util.concurrent.Executor;

import consent.ConsentStore;

public final class ConsentUpdater {
    /** The consent_status the service answers: 1 = not required (the default), 2 = required; a test may set it. */
    public static int status = 1;

    public final Executor executor = new SerialExecutor();
    public final ConsentStore store;

    public ConsentUpdater(ConsentStore store) {
        this.store = store;
    }
}
