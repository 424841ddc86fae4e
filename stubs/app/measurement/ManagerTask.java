// Stand-in for a Firebase measurement internal (not served under this name): the task that registers a trigger with the service manager.
package app.measurement;

public final class ManagerTask implements Runnable {
    public ManagerTask(ServiceManager manager, int kind) {
    }

    @Override
    public void run() {
    }
}
