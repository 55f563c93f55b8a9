package media;

/**
 * Stand-in for an internal of media3 (the player interface, with its listener and events) that a
 * copied branch (app.discover.CallbackAdapter) names under this name, which no served version
 * exposes; kept so CallbackAdapter compiles.
 */
public interface PlayerApi {
    /** A player's listener: the events of one iteration, and changed audio attributes. */
    interface Listener {
        void onEvents(PlayerApi player, Events events);

        void onAttributesChanged(PlaybackAttributes attributes);
    }

    /** The events of one iteration, by their flags. */
    final class Events {
        public final EventFlags flags;

        public Events(EventFlags flags) {
            this.flags = flags;
        }
    }
}
