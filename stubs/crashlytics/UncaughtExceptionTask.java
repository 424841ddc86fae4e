// Stand-in for a Firebase Crashlytics internal (not served under this name): the task that records an uncaught exception.
package crashlytics;

public final class UncaughtExceptionTask implements Runnable {
    public UncaughtExceptionTask(CrashController controller, long timestamp, Throwable error, Thread thread, SettingsProvider settings) {
    }

    /**
     * Does nothing here; Crashlytics' task records the exception and thread.
     */
    @Override
    public void run() {
    }
}
