/*
 * Pairs an Executor with an ExecutionPolicy; both references are final and set once in the
 * constructor.
 */
package ads.inject;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public final Executor executor;
    public final ExecutionPolicy policy;

    public ExecutorHolder(Executor executor, ExecutionPolicy policy) {
        this.executor = executor;
        this.policy = policy;
    }
}
