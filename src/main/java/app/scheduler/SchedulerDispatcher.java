package app.scheduler;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import xg.c1_2;

/**
 * Dispatcher that owns one Scheduler built from the same pool settings it keeps in its public
 * fields.
 */
public class SchedulerDispatcher extends c1_2 {

    public final int corePoolSize;
    public final int maxPoolSize;
    public final long idleWorkerKeepAliveNs;
    public final String schedulerName;

    public Scheduler scheduler;

    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.idleWorkerKeepAliveNs = idleWorkerKeepAliveNs;
        this.schedulerName = schedulerName;

        this.scheduler = new Scheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs,
                schedulerName);
    }

    @Override
    public void q0(hg.f_2 context, Runnable block) {
        Scheduler scheduler = this.scheduler;
        AtomicLongFieldUpdater updater = Scheduler.updater;
        scheduler.dispatch(block, TaskContexts.defaultContext, false);
    }
}
