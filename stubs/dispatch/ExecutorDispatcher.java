// Stand-in for a kotlinx-coroutines scheduling internal (not under this name): the ExecutorCoroutineDispatcher scheduler/SchedulerDispatcher extends.
package dispatch;

public abstract class ExecutorDispatcher extends Dispatcher {
}
