/*
 * Adapts a ResultCallback into an EventSource.Observer: each onEvent passes its ObservedEvent
 * unchanged to the handler.
 */
package app.common;

import app.events.ObservedEvent;

public final class ForwardingObserver extends EventSource.Observer {
    public final ResultCallback handler;

    public ForwardingObserver(final ResultCallback function) {
        this.handler = function;
    }

    @Override
    public final void onEvent(final ObservedEvent observedEvent) {
        this.handler.invoke(observedEvent);
    }
}
