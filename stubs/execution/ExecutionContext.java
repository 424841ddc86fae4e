// Stand-in for a kotlinx-coroutines scheduling internal (not under this name): the CoroutineContext the dispatchers take.
package execution;

public interface ExecutionContext {
}
