// Stand-in for the Play services tasks Task (not served under this name).
package tasks;

public interface TaskResult {
}
