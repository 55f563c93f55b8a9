/*
 * Bridges a Callback to the EventManager for one EventBatch, turning each completion signal into a
 * finishBatch call: the no-argument onFinished passes true and the boolean overload passes false.
 */
package events;

import app.analytics2.Callback;
import app.analytics2.EventBatch;

public final class CallbackAdapter implements Callback {
    public final EventManager manager;
    public final EventBatch batch;

    public CallbackAdapter(EventManager manager, EventBatch batch) {
        this.manager = manager;
        this.batch = batch;
    }

    @Override
    public final void onFinished(boolean shouldClearEvents) {
        EventManager eventManager = manager;
        eventManager.finishBatch(batch, false);
    }

    @Override
    public final void onFinished() {
        EventManager eventManager = manager;
        eventManager.finishBatch(batch, true);
    }
}
