// Stand-in for a Play services tasks continuation (not served under this name): runs the task it wraps.
package chain;

public final class ContinuationAdapter implements Runnable {
    public final Runnable task;

    public ContinuationAdapter(int kind, Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
