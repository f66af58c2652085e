/*
 * Coroutine dispatcher that ignores the coroutine context and hands each block to the shared
 * DefaultScheduler, tagged with the blocking task context.
 */
package app.scheduler;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.scheduling.SchedulerCoroutineDispatcher;
import kotlinx.coroutines.scheduling.TaskContext;
import kotlinx.coroutines.scheduling.TasksKt;

public final class DefaultDispatcher extends CoroutineDispatcher {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        SchedulerCoroutineDispatcher dispatcher = DefaultScheduler.INSTANCE;
        TaskContext taskContext = TasksKt.BlockingContext;
        // Each call reads the scheduler singleton and BlockingContext afresh, and false is passed
        // as the last argument.
        dispatcher.dispatchWithContext$kotlinx_coroutines_core(block, taskContext, false);
    }

}
