/*
 * A singleton dispatcher that ignores the ExecutionContext and submits each runnable to
 * SharedScheduler.instance's scheduler as a TaskContexts.blocking task, with false as the last
 * argument.
 */
package scheduler;

import dispatch.Dispatcher;
import execution.ExecutionContext;

public final class DefaultDispatcher extends Dispatcher {
    public static final DefaultDispatcher instance;

    static {
        DefaultDispatcher dispatcher = new DefaultDispatcher();
        instance = dispatcher;
    }

    @Override
    public final void dispatch(ExecutionContext context, Runnable runnable) {
        SharedScheduler.instance.scheduler.submit(runnable, TaskContexts.blocking, false);
    }
}
