// Stand-in for a Firebase measurement internal (not served under this name): the deferred-deep-link network callback.
package app.measurement;

import java.util.Map;

public interface MeasurementCallback {
    void onDeferredDeepLinkResponse(String url, int statusCode, Throwable error, byte[] body, Map headers);
}
