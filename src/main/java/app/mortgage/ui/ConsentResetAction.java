/*
 * resetConsent reads the ConsentManager's updating flag under its lock and checks the stored
 * consent status and the activity's consent checks. If consent holds, it starts ads when the
 * manager allows them. Otherwise it drops the cached consent, deletes every tracked written key
 * and the consent preference entries, clears the flag and relaunches the activity with its own
 * intent.
 */
package app.mortgage.ui;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.internal.ads.ConsentKeys;
import com.calvalin.android.mortgageloan.MainActivity;

import app.consent.ConsentManager;
import consent.ConsentStore;

import java.util.HashSet;

// Starts the ads when consent allows it; otherwise clears the stored consent and restarts the activity.
public final class ConsentResetAction {
    public final MainActivity mainActivity;
    public final Activity activity;

    public ConsentResetAction(MainActivity mainActivity, Activity activity) {
        this.mainActivity = mainActivity;
        this.activity = activity;
    }

    public final void resetConsent() {
        ConsentManager trackingHelper = mainActivity.trackingHelper;
        boolean initialized;
        // The flag is read under the same lock that guards its reset further down, so both places
        // use one lock for it.
        synchronized (trackingHelper.lock) {
            initialized = trackingHelper.updating;
        }
        // The stored status counts only after an update has run. A missing key reads as 0 and
        // fails that half, and either half of the condition alone suffices.
        if ((initialized && trackingHelper.store.preferences.getInt("consent_status", 0) == 1) ||
                (MainActivity.hasAllConsents(activity) && MainActivity.hasPersonalizationConsent(activity))) {
            // Even with consent, ads start only when canShowAds agrees; otherwise the method does
            // nothing.
            if (mainActivity.trackingHelper.canShowAds()) {
                mainActivity.initializeAds();
            }
        } else {
            ConsentManager consentManager = mainActivity.trackingHelper;
            consentManager.cache.current.set(null);
            ConsentStore store = consentManager.store;
            // The set records which keys were written, so those values can be removed before the
            // set itself is emptied.
            HashSet writtenKeys = store.writtenKeys;
            ConsentKeys.removeAll(store.context, writtenKeys);
            writtenKeys.clear();
            // apply updates the in-memory preferences at once and writes to storage in the
            // background.
            store.preferences.edit().remove("stored_info").remove("consent_status").remove("consent_type")
                    .remove("privacy_options_requirement_status").remove("is_pub_misconfigured")
                    .remove("written_values").apply();
            synchronized (consentManager.lock) {
                consentManager.updating = false;
            }

            // The intent is taken before finish so that the same launch intent restarts the
            // activity.
            Intent intent = activity.getIntent();
            activity.finish();
            mainActivity.startActivity(intent);
        }
    }
}
