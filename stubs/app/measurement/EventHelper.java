// Stand-in for a Firebase measurement internal (not served under this name): a component type app/measurement/ServiceHelper hands out.
package app.measurement;

public class EventHelper {
    public void logEvent(String origin, String name, android.os.Bundle params) {
    }
}
