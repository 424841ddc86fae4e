/*
 * Pairs a name with the elapsed-realtime millisecond reading taken at construction.
 */
package app.measurement;

import android.os.SystemClock;

public final class StartTimestamp {
    public final String name;
    public final long startTime;

    public StartTimestamp(TimeSource timeSource, String name) {
        this.name = name;
        ((clock.SystemTimeClock) timeSource.getClock()).getClass();
        this.startTime = SystemClock.elapsedRealtime();
    }
}
