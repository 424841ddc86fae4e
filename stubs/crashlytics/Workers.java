// Stand-in for a Firebase Crashlytics internal (not served under this name): the background workers of CrashCore and CrashController.
package crashlytics;

import worker.TaskWorker;

public final class Workers {
    public TaskWorker common;
}
