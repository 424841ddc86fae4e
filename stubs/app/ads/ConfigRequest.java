// Stand-in for the Google Mobile Ads SDK's request-configuration parcel (not served under this name).
package app.ads;

import adkit.RequestConfig;

public final class ConfigRequest {
    public final RequestConfig config;

    public ConfigRequest(RequestConfig config) {
        this.config = config;
    }
}
