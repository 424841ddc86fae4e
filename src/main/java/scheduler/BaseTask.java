/*
 * A work item: a Runnable stamped with its submission time and a TaskContext, whose mode WorkQueue
 * reads to count blocking tasks.
 */
package scheduler;

import tasks.TaskContext;

public abstract class BaseTask implements Runnable {

    public long submissionTime;

    public TaskContext taskContext;

    public BaseTask(long submissionTime, TaskContext taskContext) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }
}
