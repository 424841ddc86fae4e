// Stand-in for a Firebase measurement internal (not served under this name): a delayed task that can be scheduled and cancelled.
package app.measurement;

public class ScheduledTask {
    public long delayMillis = -1;

    public void schedule(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void cancel() {
        delayMillis = -1;
    }
}
