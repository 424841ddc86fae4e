// Stand-in for Google Play services Tasks as Firebase Crashlytics' worker uses them (not served under this name): the chained Task app/consent/SerialExecutor returns.
package app.async;

public interface ChainedResult extends AsyncResult {
}
