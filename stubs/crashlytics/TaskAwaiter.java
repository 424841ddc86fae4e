// Stand-in for a Firebase Crashlytics internal (not served under this name): waits for a task; the stand-in's tasks hold no result to wait for.
package crashlytics;

import tasks.TaskResult;

public final class TaskAwaiter {
    /**
     * Returns at once here; Crashlytics blocks until the task completes.
     */
    public static void await(TaskResult task) throws Exception {
    }
}
