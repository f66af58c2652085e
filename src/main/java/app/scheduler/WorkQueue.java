/*
 * Bounded ring of 128 SchedulerTask slots with lock-free polling. producerIndex and consumerIndex
 * only grow; a slot is index & 127, the size is their difference, and blockingTasksInBuffer counts
 * queued tasks whose mode is 1. add stores a task and then bumps producerIndex without a CAS, so
 * only one thread may call it at a time. poll claims a consumer index by CAS and empties that
 * slot. pollIfMatches empties a slot without moving consumerIndex, which is why poll can meet a
 * null slot and skip it.
 */
package app.scheduler;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class WorkQueue {
    private volatile Object lastScheduledTask;
    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater = AtomicReferenceFieldUpdater
            .newUpdater(WorkQueue.class, Object.class, "lastScheduledTask");

    private volatile int producerIndex;
    public static final AtomicIntegerFieldUpdater producerIndexUpdater = AtomicIntegerFieldUpdater
            .newUpdater(WorkQueue.class, "producerIndex");

    private volatile int consumerIndex;
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater = AtomicIntegerFieldUpdater
            .newUpdater(WorkQueue.class, "consumerIndex");

    private volatile int blockingTasksInBuffer;
    public static final AtomicIntegerFieldUpdater blockingTasksInBufferUpdater = AtomicIntegerFieldUpdater
            .newUpdater(WorkQueue.class, "blockingTasksInBuffer");

    public final SchedulerTask poll() {

        while (true) {
            int consumerIndex = WorkQueue.consumerIndexUpdater.get(this);
            int pIndex = producerIndexUpdater.get(this);
            // Equal indices mean nothing is queued; the method returns null at once instead of
            // waiting.
            if (pIndex - consumerIndex == 0) return null;

            // the buffer is a ring of 128 slots
            int id = consumerIndex & 127;
            // The CAS gives this index to one poller only; a poller that loses re-reads both
            // indices and retries. Example: consumerIndex 130 maps to slot 130 & 127 = 2.
            if (consumerIndexUpdater.compareAndSet(this, consumerIndex, consumerIndex + 1)) {
                SchedulerTask schedulerTask = buffer.getAndSet(id, null);
                // The slot may already have been emptied by pollIfMatches; the index stays
                // consumed and the loop moves on to the next one.
                if (schedulerTask == null) continue;
                if (schedulerTask.taskContext.getTaskMode() == 1)
                    blockingTasksInBufferUpdater.decrementAndGet(this);

                return schedulerTask;
            }
        }
    }

    // returns the task itself when the buffer is full, null once it is queued
    public final SchedulerTask add(SchedulerTask schedulerTask) {
        // Stops at 127 queued, one short of the 128 slots, and hands the task back so the caller
        // still owns it.
        if (size() == 127) return schedulerTask;

        // The counter is raised before the task is published, so a poller's decrement can never
        // come before this increment.
        if (schedulerTask.taskContext.getTaskMode() == 1)
            blockingTasksInBufferUpdater.incrementAndGet(this);

        int i = producerIndexUpdater.get(this);
        int id = i & 127;

        // The slot can still hold a task that a poller has claimed by index but not yet cleared;
        // the loop spins until it empties so that task is not overwritten.
        while (buffer.get(id) != null)
            Thread.yield();

        // The ordered store puts the task in place before producerIndex rises, so a poller that
        // sees the new index finds the task.
        buffer.lazySet(id, schedulerTask);
        producerIndexUpdater.incrementAndGet(this);
        return null;
    }

    public final AtomicReferenceArray<SchedulerTask> buffer = new AtomicReferenceArray<>(128);

    public final int size() {
        return producerIndexUpdater.get(this) - consumerIndexUpdater.get(this);
    }

    /**
     * Takes the task in slot id & 127 only when its mode-1 test equals probablyBlockingTask. The
     * CAS lets just one of several racing callers win. Returns null for an empty slot, a mismatch
     * or a lost race, and never moves consumerIndex.
     */
    public final SchedulerTask pollIfMatches(int id, boolean probablyBlockingTask) {
        int i = id & 127;
        SchedulerTask task = buffer.get(i);
        if (task == null) return null;

        boolean isBlocking = task.taskContext.getTaskMode() == 1;
        if(isBlocking == probablyBlockingTask){
            if(buffer.compareAndSet(i, task, null)){
               if(isBlocking)
                   blockingTasksInBufferUpdater.decrementAndGet(this);
                return task;
            }
        }

        return null;
    }

}
