/*
 * Base for queued scheduler work: a Runnable that carries a submission time and a task context.
 * The no-argument constructor defaults to time 0 and the non-blocking context.
 */
package app.scheduler;

import kotlinx.coroutines.scheduling.TaskContext;
import kotlinx.coroutines.scheduling.TasksKt;

public abstract class SchedulerTask implements Runnable {
    public long submissionTime;

    public TaskContext taskContext;

    public SchedulerTask() {
        TaskContext context = TasksKt.NonBlockingContext;
        submissionTime = 0L;
        taskContext = context;
    }

    public SchedulerTask(long submissionTime, TaskContext taskContext) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }
}
