// Stand-in for the UMP consent SDK's ConsentInformation implementation (not served under this name): the one manager
// that MainActivity.trackingHelper, AppLifecycleTask, DialogClickListener and ConsentResetAction share.
package app.consent;

import android.content.Context;

import consent.ConsentStore;

public final class ConsentManager implements ConsentState {
    public final Object lock = new Object();
    /** Set when a consent info update is requested, cleared when the consent is reset. */
    public boolean updating;
    public final ConsentStore store;
    public final ConsentUpdater updater;
    public final ConsentFormRegistry cache = new ConsentFormRegistry();

    public ConsentManager(Context context) {
        store = new ConsentStore(context);
        updater = new ConsentUpdater(store);
    }

    /** After an update request, ads may be requested when consent is not required (1) or obtained (3). */
    @Override
    public boolean canShowAds() {
        synchronized (lock) {
            if (!updating) return false;
        }
        int status = store.preferences.getInt("consent_status", 0);
        return status == 1 || status == 3;
    }
}
