// Stand-in for Google Play services Tasks as Firebase Crashlytics' worker uses them (not served under this name): the Task app/consent/SerialExecutor chains on.
package app.async;

import java.util.concurrent.ExecutorService;

import app.runner.RunnableAdapter;

public interface AsyncResult {
    ChainedResult continueOn(ExecutorService executor, RunnableAdapter continuation);
}
