/*
 * EventManager scheduler extension that creates and holds its own EventStore on construction.
 */
package app.analytics2;

import events.EventManager;
import events.EventStore;

public final class SchedulerHolder extends EventManager.SchedulerExtension {
    public final EventStore scheduler;

    public SchedulerHolder() {
        this.scheduler = new EventStore();
    }
}
