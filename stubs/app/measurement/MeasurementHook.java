// Stand-in for a Firebase measurement internal (not served under this name): the service-side event hook.
package app.measurement;

import android.os.Bundle;

public interface MeasurementHook {
    void logAnalyticsEvent(String appId, String name, Bundle params);
}
