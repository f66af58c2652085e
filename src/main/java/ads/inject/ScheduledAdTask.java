/*
 * A ScheduledListeningExecutor subclass whose only constructor forwards the executor, the
 * ScheduledExecutorService and the config unchanged to the superclass.
 */
package ads.inject;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledAdTask extends ScheduledListeningExecutor {
    public ScheduledAdTask(ListeningExecutor executor, ScheduledExecutorService dispatcher, ScheduledExecutorConfig config) {
        super(executor, dispatcher, config);
    }
}
