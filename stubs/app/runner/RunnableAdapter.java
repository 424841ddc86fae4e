// Stand-in for Google Play services Tasks as Firebase Crashlytics' worker uses them (not served under this name): the continuation app/consent/SerialExecutor builds.
package app.runner;

public final class RunnableAdapter {
    public RunnableAdapter(int kind, Runnable runnable) {
    }
}
