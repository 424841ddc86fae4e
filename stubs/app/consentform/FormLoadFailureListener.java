// Stand-in for the UMP consent SDK's form-load failure listener (not served): only what app/ads/AdHelper implements.
package app.consentform;

public interface FormLoadFailureListener {
    void onFormLoadFailed(FormError error);
}
