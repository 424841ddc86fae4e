// Stand-in for the Play services tasks Task implementation (not served under this name): a finished task.
package tasks;

import java.util.concurrent.ExecutorService;

import chain.ContinuationAdapter;

public final class TaskResultImpl implements TaskResult {
    public final Object result;

    public TaskResultImpl(Object result) {
        this.result = result;
    }

    public TaskResult continueWith(ExecutorService executor, ContinuationAdapter continuation) {
        // Returns a null-result task at once rather than one completing with the continuation's
        // result.
        executor.execute(continuation);
        return new TaskResultImpl(null);
    }
}
