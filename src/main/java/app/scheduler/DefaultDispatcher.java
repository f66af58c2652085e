package app.scheduler;

import xg.y_2;

/**
 * Shared singleton. Every block goes to the holder's dispatcher with the dispatch context, and the
 * context argument plays no part.
 */
public final class DefaultDispatcher extends y_2 {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    @Override
    public void q0(hg.f_2 context, Runnable block) {
        SchedulerDispatcher dispatcher = SchedulerHolder.dispatcher;
        TaskContext taskContext = TaskContexts.dispatchContext;
        dispatcher.scheduler.dispatch(block, taskContext, false);
    }

}
