// Stand-in for a kotlinx-coroutines scheduling internal (not under this name): the two task contexts the dispatchers pass.
package scheduler;

import tasks.TaskContext;

public final class TaskContexts {
    public static final TaskContext nonBlocking = new TaskContext(0);
    public static final TaskContext blocking = new TaskContext(1);
}
