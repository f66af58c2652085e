package app.scheduler;

import xg.e0_2;

/**
 * Wraps a plain Runnable as a scheduler task with a time and context.
 */
public final class RunnableTask extends SchedulerTask {
    public final Runnable runnable;

    public RunnableTask(Runnable runnable, long submissionTime, TaskContext taskContext) {
        super(submissionTime, taskContext);
        this.runnable = runnable;
    }

    @Override
    public String toString() {
        StringBuilder append = android.support.v4.media.e_2.a("Task[");
        append.append(e0_2.o(runnable));
        append.append('@');
        append.append(e0_2.q(runnable));
        append.append(", ");
        append.append(submissionTime);
        append.append(", ");
        append.append(taskContext);
        append.append(']');
        return append.toString();
    }

    @Override
    public void run() {
        // afterTask sits in finally, so the context is told even when the runnable throws. The
        // exception still propagates to the caller.
        try {
            runnable.run();
        } finally {
            taskContext.afterTask();
        }
    }
}
