/*
 * Listener-set event that reports a media item transition, with its stored reason value, to each
 * player listener it is invoked on.
 */
package app.bridge;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import androidx.media3.common.util.ListenerSet;

public final class MediaItemListener implements ListenerSet.Event {
    public final MediaItem mediaItem;
    public final int index;

    /**
     * The int comes first in the constructor but is passed second to onMediaItemTransition.
     */
    public MediaItemListener(int i, MediaItem mediaItem) {
        this.mediaItem = mediaItem;
        this.index = i;
    }

    @Override
    public final void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        MediaItem mediaItem = this.mediaItem;
        listener.onMediaItemTransition(mediaItem, this.index);
    }
}
