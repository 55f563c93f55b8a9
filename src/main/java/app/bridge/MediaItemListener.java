package app.bridge;

import media.MediaItem;
import media.PlayerApi;

import util.ListenerList;

public final class MediaItemListener implements ListenerList.Event {
    public final MediaItem mediaItem;
    public final int index;

    /**
     * The arguments come as index then item, the reverse of the field order.
     */
    public MediaItemListener(int i, MediaItem mediaItem) {
        this.mediaItem = mediaItem;
        this.index = i;
    }

    @Override
    public final void invoke(Object obj) {
        PlayerApi.Listener listener = (PlayerApi.Listener) obj;
        MediaItem mediaItem = this.mediaItem;
        listener.onItemTransition(this.index, mediaItem);
    }
}
