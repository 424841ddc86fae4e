// Stand-in for the UMP consent SDK's consent-form dialog controller (not served under this name): only the constructor DialogClickListener calls.
package app.consent;

public final class ConsentDialogController {
    public ConsentDialogController(Provider activity, Provider holder, Provider settings, Provider storage,
            ConsentFormProvider forms, Provider config) {
    }
}
