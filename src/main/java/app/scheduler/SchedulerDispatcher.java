/*
 * Executor-backed coroutine dispatcher that owns a CoroutineScheduler, built once in the
 * constructor from the pool sizes, keep-alive time and name passed in. Dispatched blocks go to
 * that scheduler with the non-blocking task context. The same scheduler is returned as the
 * Executor, and closing the dispatcher closes it.
 */
package app.scheduler;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

public class SchedulerDispatcher extends ExecutorCoroutineDispatcher {

    public final int corePoolSize;
    public final int maxPoolSize;
    public final long idleWorkerKeepAliveNs;
    public final String schedulerName;

    /**
     * Not final: dispatch, getExecutor and close each read this field, so assigning a new
     * scheduler redirects all three.
     */
    public CoroutineScheduler scheduler;

    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.idleWorkerKeepAliveNs = idleWorkerKeepAliveNs;
        this.schedulerName = schedulerName;

        this.scheduler = new CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs,
                schedulerName);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        CoroutineScheduler scheduler = this.scheduler;
        // The coroutine context is ignored; every block is tagged NonBlockingContext whatever work
        // it does.
        scheduler.dispatch(block, TasksKt.NonBlockingContext, false);
    }

    @Override
    public Executor getExecutor() {
        return scheduler;
    }

    @Override
    public void close() {
        scheduler.close();
    }
}
