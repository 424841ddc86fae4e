// Stand-in for a Firebase Crashlytics internal (not served under this name): CrashlyticsWorker, the serial worker CallbackAdapter chains onto.
package worker;

import java.util.concurrent.ExecutorService;

import tasks.TaskResult;

public final class TaskWorker {
    public final Object lock = new Object();
    public TaskResult tail;
    public ExecutorService executor;

    /**
     * Runs directly, ignoring lock and tail; CrashlyticsWorker chains tasks serially.
     */
    public void submit(Runnable runnable) {
        executor.execute(runnable);
    }
}
