// Stand-in for the UMP consent SDK's component holder as the consent-form code reads it (not served under this name):
// the manager and the form cache; the form-building providers stay unset, as the stand-in has no form.
package app.consent;

import android.app.Activity;

import holders.Holder;

public final class ConsentModule {
    public Object consentInfoProvider, formProvider, activityProvider, settingsProvider, storageProvider,
            configProvider, dataProvider;

    public static ConsentModule of(Activity activity) {
        ConsentModule module = new ConsentModule();
        Holder manager = (Holder) ConsentRegistry.of(activity).managerProvider;
        module.consentInfoProvider = manager;
        module.formProvider = new Holder(((ConsentManager) manager.get()).cache);
        return module;
    }
}
