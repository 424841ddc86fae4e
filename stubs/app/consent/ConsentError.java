// Stand-in for the UMP consent SDK's FormError builder (not served under this name).
package app.consent;

import app.consentform.FormError;

public final class ConsentError {
    public final String message;

    public ConsentError(int code, String message) {
        this.message = message;
    }

    public FormError build() {
        FormError error = new FormError();
        error.message = message;
        return error;
    }
}
