// Stand-in for a Firebase measurement internal (not served under this name): the "app went to the background" event.
package app.measurement;

import app.common.ObjectHolder;

public final class BackgroundTask {
    public ObjectHolder owner;
    public long eventMillis;
    public long backgroundedAt;
}
