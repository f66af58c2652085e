/*
 * Wraps a plain Runnable as a SchedulerTask carrying a submission time and a task context, so a
 * scheduler can queue it. Running it calls the wrapped Runnable and then the context's afterTask
 * hook.
 */
package app.scheduler;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.scheduling.TaskContext;

public final class RunnableTask extends SchedulerTask {
    public final Runnable runnable;

    public RunnableTask(Runnable runnable, long submissionTime, TaskContext taskContext) {
        super(submissionTime, taskContext);
        this.runnable = runnable;
    }

    @Override
    public String toString() {
        // Builds a debug form such as Task[Name@hex, submissionTime, context].
        StringBuilder append = new StringBuilder().append("Task[");
        append.append(DebugStringsKt.getClassSimpleName(runnable));
        append.append('@');
        append.append(DebugStringsKt.getHexAddress(runnable));
        append.append(", ");
        append.append(submissionTime);
        append.append(", ");
        append.append(taskContext);
        append.append(']');
        return append.toString();
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } finally {
            taskContext.afterTask();
        }
    }
}
