// Stand-in for the Play services tasks SuccessContinuation (not served under this name).
package tasks;

public interface SuccessHandler {
    TaskResult succeedTask(Object result);
}
