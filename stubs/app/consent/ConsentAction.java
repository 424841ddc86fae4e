// Stand-in for the UMP consent SDK's consent-form loader (not served under this name): only the constructor DialogClickListener calls.
package app.consent;

public final class ConsentAction {
    public ConsentAction(Provider holder, ConsentDialogController controller) {
    }
}
