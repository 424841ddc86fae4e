// Stand-in for a Firebase measurement internal (not served under this name): the measurement core that app/measurement/ServiceHelper reads.
package app.measurement;

public class MeasurementApp {
    public Lifecycle lifecycle;
    public Storage storage;
    public DataHelper dataHelper;
    public EventHelper eventHelper;
    public SessionHelper sessionHelper;
    public AppManager appManager;
    public Telemetry telemetry;

    public static void checkStarted(Lifecycle lifecycle) {
        if (lifecycle == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public AppManager getAppManager() {
        return appManager;
    }

    public Telemetry getTelemetry() {
        return telemetry;
    }
}
