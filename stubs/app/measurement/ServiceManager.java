// Stand-in for a Firebase measurement internal (not served under this name): the connection to the measurement service.
package app.measurement;

public final class ServiceManager {
    public ScheduledTask pendingTask;
    public ServiceClient client;

    public void checkThread() {
    }

    public void checkReady() {
    }

    public ServiceClient client() {
        return client;
    }
}
