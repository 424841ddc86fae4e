// Stand-in for a Firebase Crashlytics internal (not served under this name): the task that writes a breadcrumb to the log.
package crashlytics;

public final class LogEntryTask implements Runnable {
    public LogEntryTask(CrashCore core, long timestamp, String message, int kind) {
    }

    /**
     * Does nothing here, so no breadcrumb is written; Crashlytics' task logs the message.
     */
    @Override
    public void run() {
    }
}
