/*
 * Runnable that clears the manager's in-flight reference and resets its event, failure and report
 * counters to zero, whatever type it was given.
 */
package events;

import app.analytics2.AppConfig;

public final class ResetTask implements Runnable {
    public final EventManager manager;
    public final int type;

    public ResetTask(EventManager manager, int type) {
        this.manager = manager;
        this.type = type;
    }

    @Override
    public final void run() {
        EventManager eventManager = manager;
        if (eventManager.matchesType(type)) {
            AppConfig config = AppConfig.DEFAULT;
        }
        manager.inFlight = null;
        manager.eventCount = 0;
        manager.failCount = 0;
        manager.reportCount = 0;
    }
}
