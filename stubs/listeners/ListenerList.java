package listeners;

import media.EventFlags;

/**
 * Stand-in for an internal of media3 (its listener set, ListenerSet) that a copied branch
 * (app.discover.CallbackAdapter) names under this name, which no served version exposes; kept so
 * CallbackAdapter compiles. Only its two event forms are used.
 */
public final class ListenerList {
    private ListenerList() {
    }

    /** An event sent to one listener. */
    public interface Event {
        void invoke(Object listener);
    }

    /** The step run for each listener once an iteration's events are sent, with their flags. */
    public interface IterationFinishedEvent {
        void onIterationFinished(Object listener, EventFlags flags);
    }
}
