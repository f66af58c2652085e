package app.scheduler;

/**
 * Runnable that carries its submission time and task context. The no-argument form uses time 0 and
 * the default context.
 */
public abstract class SchedulerTask implements Runnable {
    public long submissionTime;

    public TaskContext taskContext;

    public SchedulerTask() {
        TaskContext context = TaskContexts.defaultContext;
        submissionTime = 0L;
        taskContext = context;
    }

    public SchedulerTask(long submissionTime, TaskContext taskContext) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }
}
