// Stand-in for a Firebase measurement internal (not served under this name): the measurement core as CallbackAdapter reads it, and its "component not created" checks.
package app.measurement;

public final class MeasurementCore {
    public MeasurementPrefs prefs;
    public MeasurementHelper helper;
    public MeasurementLogger logger;
    public EventHelper events;

    public static void requireStarted(Object component) {
        requireInitialized(component);
    }

    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
