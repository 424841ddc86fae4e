// Stand-in for a kotlinx-coroutines scheduling internal (not under this name): the DefaultScheduler scheduler/DefaultDispatcher submits to.
package scheduler;

public final class SharedScheduler extends SchedulerDispatcher {
    public static final SharedScheduler instance = new SharedScheduler();

    private SharedScheduler() {
        // Core size is not raised to at least 2 here, unlike kotlinx-coroutines.
        super(Runtime.getRuntime().availableProcessors(), 2097150, 60000000000L, "DefaultDispatcher");
    }
}
