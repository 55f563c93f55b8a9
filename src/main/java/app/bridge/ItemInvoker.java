/*
 * Delivers a timeline change to each Player.Listener it is invoked on, reading parent's timeline
 * at invoke time rather than when constructed.
 */
package app.bridge;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class ItemInvoker implements ListenerSet.Event {

    public final PlaybackInfo parent;
    /**
     * Passed as the second argument of onTimelineChanged.
     */
    public final int index;

    public ItemInvoker(PlaybackInfo parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onTimelineChanged(parent.timeline, index);
    }
}
