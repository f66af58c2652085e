/*
 * Forwards an event to the owning EventProcessor's executor as an AdapterTask, but only when
 * EventProcessor.accepts approves the event's map; otherwise the event is dropped.
 */
package ads.inject;

import tasks.AdapterTask;

import java.util.Map;

public final class ListenerAdapter implements EventHandler {
    public final EventProcessor owner;

    @Override
    public final void onEvent(Object obj, Map map) {
        if (!EventProcessor.accepts(this.owner, map)) {
            return;
        }
        this.owner.executor.execute(new AdapterTask(this));
    }

    public ListenerAdapter(EventProcessor processor) {
        this.owner = processor;
    }
}
