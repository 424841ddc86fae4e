/*
 * Adapts a plain Runnable into a BaseTask so a scheduler can queue it with its submission time and
 * context; run() only delegates.
 */
package scheduler;

import dispatch.DebugStrings;
import tasks.TaskContext;

public final class RunnableTask extends BaseTask {

    public final Runnable runnable;

    public RunnableTask(Runnable runnable, long submissionTime, TaskContext taskContext) {
        super(submissionTime, taskContext);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }

    @Override
    public final String toString() {
        // Example: a Worker runnable submitted at 1000 prints as Task[Worker@<hexAddress>, 1000,
        // <context>].
        return "Task[" + this.runnable.getClass().getSimpleName() + '@' + DebugStrings.hexAddress(this.runnable) + ", " + this.submissionTime + ", " + this.taskContext + ']';
    }
}
