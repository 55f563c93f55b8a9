package events;

/**
 * Stand-in for a library's event dispatcher (its real name is lost in the copy) whose handler
 * app.bridge.ValueDispatcher implements: a handler finishes the loading entry it is given.
 */
public class EventDispatcher {
    /** Finishes one entry of the dispatcher. */
    public interface Handler {
        void finishLoad(Entry entry, EventDispatcher dispatcher, boolean flag);
    }

    /** One pending entry. */
    public static class Entry {
        public boolean finished;

        public void finish() {
            finished = true;
        }
    }
}
