// Stand-in for a kotlinx-coroutines scheduling internal (not under this name): the CoroutineScheduler the dispatchers submit to.
package scheduler;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import tasks.TaskContext;

public final class TaskScheduler {
    public static AtomicLongFieldUpdater stateUpdater;

    public TaskScheduler(int coreSize, int maxSize, long keepAlive, String name) {
    }

    /**
     * Drops the runnable; the coroutine scheduler queues it for a worker thread.
     */
    public void submit(Runnable runnable, TaskContext context, boolean tailDispatch) {
    }
}
