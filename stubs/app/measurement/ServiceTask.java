// Stand-in for a Firebase measurement internal (not served under this name): the task that sends the app info to the service.
package app.measurement;

public final class ServiceTask implements Runnable {
    public ServiceTask(ServiceClient client, AppInfo info, int kind) {
    }

    @Override
    public void run() {
    }
}
