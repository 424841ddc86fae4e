// Stand-in for the UMP consent SDK's FormError (not served): only the field app/ads/AdHelper reads.
package app.consentform;

public class FormError {
    public String message;
}
