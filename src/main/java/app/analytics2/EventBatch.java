package app.analytics2;

import java.util.ArrayList;

/**
 * One batch of stored events (AppInfo rows read by EventStore.loadEvents) on its way to the sender.
 * FlushTask deletes exactly these rows once the batch was sent.
 */
public final class EventBatch {
    public final ArrayList events;

    public EventBatch(ArrayList events) {
        this.events = events == null ? new ArrayList() : events;
    }
}
