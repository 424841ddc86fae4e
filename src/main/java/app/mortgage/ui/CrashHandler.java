/*
 * Passes each uncaught exception straight to defaultHandler, so whatever the replaced handler did
 * still happens; defaultHandler must be set first or the call throws NullPointerException.
 */
package app.mortgage.ui;

import android.app.Activity;

/**
 * Installed by MainActivity as the default handler; every uncaught exception is handed on to the
 * handler it replaced.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public Activity activity;
    public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        defaultHandler.uncaughtException(thread, throwable);
    }
}
