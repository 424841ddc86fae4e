// Stand-in for a Firebase measurement internal (not served under this name): the activity-lifecycle tracker and the components it reaches.
package app.measurement;

import android.content.Context;

public final class LifecycleTracker {
    public boolean inBackground;
    public SessionTimer sessionTimer;
    public Object service;
    public MeasurementLogger logger;
    public MeasurementPrefs settings;
    public Flags config;
    public ServiceManager serviceManager;
    public MeasurementHelper utils;

    public void checkThread() {
    }

    public MeasurementLogger logger() {
        return logger;
    }

    public MeasurementPrefs settings() {
        return settings;
    }

    public Flags config() {
        return config;
    }

    public ServiceManager serviceManager() {
        return serviceManager;
    }

    public MeasurementHelper utils() {
        return utils;
    }

    public Context context() {
        return utils.getContext();
    }

    public static final class SessionTimer {
        public Object task;

        public void end(long timeMillis, boolean upload, boolean fromBackground) {
        }
    }
}
