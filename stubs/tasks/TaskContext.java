// Stand-in for a kotlinx-coroutines scheduling internal (not under this name): the TaskContext whose mode the scheduler package reads.
package tasks;

public class TaskContext {
    public final int mode;

    public TaskContext(int mode) {
        this.mode = mode;
    }
}
