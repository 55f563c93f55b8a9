/*
 * Listener that initTracking registers with AppEvents. On an event, a pending EventManager start
 * runs once: needsStart is cleared before the network check, so with no network that start is
 * dropped rather than retried here. Otherwise a DelayedStartTask goes to the manager's executor,
 * and events are tracked on every call.
 */
package app.analytics2;

import android.content.Context;

import events.DelayedStartTask;
import events.EventManager;
import events.AppEvents;
import network.NetworkUtils;

public final class AttributionCallback implements AppEvents.AppEventListener {
    public final SessionManager manager;

    public AttributionCallback(SessionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onEvent(String customerUserId) {
        SessionManager manager = this.manager;
        manager.getClass();

        EventManager eventManager = EventManager.instance;
        Context context = manager.context;
        if(eventManager.needsStart){
            eventManager.needsStart = false;
            if(NetworkUtils.isNetworkAvailable(context)){
                DelayedStartTask task = new DelayedStartTask(eventManager, 0, -109);
                eventManager.executor.execute(task);
            }
        }
        EventReporter.trackEvents(manager.context);

    }
}
