package app.tasks;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for an internal of the YouTube player library (its bridge; its real name is lost in the copy) whose listeners app.tasks.TaskRunnable kind 0 notifies. */
public class l_2 {
    public final Player a = new Player();

    /** The player the bridge serves. */
    public static class Player {
        public final Object instance = this;
        public final List<Listener> listeners = new ArrayList<>();
    }

    /** A listener of the player. */
    public interface Listener {
        void h(Object player, d_2 state);
    }
}
