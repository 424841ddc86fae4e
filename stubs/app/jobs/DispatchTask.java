// Stand-in for the UMP consent SDK's consent-info update task (not served under this name): stores the service's
// answer and posts the success listener to the main thread.
package app.jobs;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.consent.ConsentUpdater;
import app.mortgage.ui.MainActivityHolder;
import app.request.RequestParameters;

public final class DispatchTask implements Runnable {
    public final ConsentUpdater updater;
    public final MainActivityHolder success;

    public DispatchTask(ConsentUpdater updater, Activity activity, RequestParameters params, MainActivityHolder success,
            MainActivityHolder failure, int retries, int flags) {
        this.updater = updater;
        this.success = success;
    }

    @Override
    public void run() {
        updater.store.preferences.edit().putInt("consent_status", ConsentUpdater.status).commit();
        new Handler(Looper.getMainLooper()).post(success::onConsentInfoUpdated);
    }
}
