// Stand-in for the Google Mobile Ads SDK's initialization-status callback (not served under this name).
package app.ads;

public final class SettingsListener {
    public final AdsInitializer initializer;

    public SettingsListener(AdsInitializer initializer) {
        this.initializer = initializer;
    }
}
