package app.bridge;

import app.media.PlayerEvents;
import app.util.ListenerList;

public final class ItemInvoker implements ListenerList.Event {

    public final PlaybackInfo parent;
    public final int index;

    public ItemInvoker(PlaybackInfo parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlayerEvents.Listener) obj).onTimelineChanged(parent.timeline, index);
    }
}
