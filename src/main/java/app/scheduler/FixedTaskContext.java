/*
 * TaskContext whose task mode is the fixed int given at construction and whose afterTask hook does
 * nothing.
 */
package app.scheduler;

import kotlinx.coroutines.scheduling.TaskContext;

public final class FixedTaskContext implements TaskContext {
    public final int mode;

    public FixedTaskContext(int mode) {
        this.mode = mode;
    }

    @Override
    public int getTaskMode() {
        return mode;
    }

    @Override
    public void afterTask() {

    }
}
