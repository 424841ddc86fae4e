// Stand-in for a Firebase measurement internal (not served under this name): the measurement service client.
package app.measurement;

import android.os.Handler;
import android.os.Looper;

public final class ServiceClient {
    public boolean remote;
    public MeasurementHelper utils;

    public void checkThread() {
    }

    public void checkReady() {
    }

    public boolean isRemote() {
        return remote;
    }

    public MeasurementHelper utils() {
        return utils;
    }

    public AppInfo buildAppInfo(boolean full) {
        return new AppInfo();
    }

    public void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
