// Stand-in for a kotlinx-coroutines scheduling internal (not under this name): the CoroutineDispatcher scheduler/DefaultDispatcher extends.
package dispatch;

import execution.ExecutionContext;

public abstract class Dispatcher {
    public abstract void dispatch(ExecutionContext context, Runnable runnable);
}
