// Stand-in for a Firebase measurement internal (not served under this name): the measurement preferences' flags.
package app.measurement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MeasurementPrefs {
    public final AtomicBoolean deepLinkFetched = new AtomicBoolean();
    public final AtomicBoolean backgroundFlag = new AtomicBoolean();
}
