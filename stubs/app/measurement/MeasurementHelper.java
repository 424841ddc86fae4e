// Stand-in for a Firebase measurement internal (not served under this name): the measurement utilities.
package app.measurement;

import android.content.Context;

public final class MeasurementHelper {
    public Context context;
    public MeasurementLogger logger;
    public long version;

    public Context getContext() {
        return context;
    }

    public MeasurementLogger getLogger() {
        return logger;
    }

    public boolean matchesPackage(String packageName, Object filter) {
        return String.valueOf(filter).equals(packageName);
    }

    public long clientVersion() {
        return version;
    }
}
