// Stand-in for a Firebase measurement internal (not served under this name): the measurement logger and its levels.
package app.measurement;

import android.util.Log;

public final class MeasurementLogger {
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel info = new Channel(Log.INFO);
    public final Channel warn = new Channel(Log.WARN);
    public final Channel warning = warn;
    public final Channel error = new Channel(Log.ERROR);

    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(Object message) {
            Log.println(priority, "FA", String.valueOf(message));
        }

        public void logValue(Object value, Object message) {
            log(message + ": " + value);
        }

        public void logValues(Object first, Object second, String message) {
            log(message + ", " + first + ", " + second);
        }

        public void logFormatted(String message, Object first, Object second, Object third) {
            log(message + ", " + first + ", " + second + ", " + third);
        }
    }
}
