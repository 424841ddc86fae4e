/*
 * A base for dispatchers that own a private TaskScheduler built from the given core size, max
 * size, keep-alive and name, unlike DefaultDispatcher, which submits to the shared one.
 */
package scheduler;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import dispatch.ExecutorDispatcher;
import execution.ExecutionContext;

public abstract class SchedulerDispatcher extends ExecutorDispatcher {

    public final TaskScheduler scheduler;

    public SchedulerDispatcher(int coreSize, int maxSize, long keepAlive, String name) {
        this.scheduler = new TaskScheduler(coreSize, maxSize, keepAlive, name);
    }

    @Override
    public final void dispatch(ExecutionContext context, Runnable runnable) {
        TaskScheduler taskScheduler = this.scheduler;
        AtomicLongFieldUpdater updater = TaskScheduler.stateUpdater;
        // The context is not consulted: each runnable goes in as non-blocking, with false as the
        // last flag.
        taskScheduler.submit(runnable, TaskContexts.nonBlocking, false);
    }
}
