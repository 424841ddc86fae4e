// Stand-in for the UMP consent SDK's form-load failure listener (not served under this name): hands the error to the
// app's form-dismissed listener, as the SDK's loadAndShowConsentFormIfRequired does.
package handlers;

import app.consentform.FormError;
import app.mortgage.ui.ConsentResetAction;

public final class ResultHandler {
    public final ConsentResetAction listener;

    public ResultHandler(int kind, ConsentResetAction listener) {
        this.listener = listener;
    }

    /**
     * The error is dropped here; the SDK passes it to the form-dismissed listener.
     */
    public void onError(FormError error) {
        listener.resetConsent();
    }
}
