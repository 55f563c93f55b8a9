/*
 * Serves a request for a media id's children as one item list. It first records the id as the
 * service's current title.
 */
package app.callback;

import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService;

import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.media3.common.MediaItem;
import androidx.media3.session.LibraryResult;
import androidx.media3.session.MediaLibraryService.LibraryParams;

public final class LoadQueueTask implements Function0 {
    public final PlaybackService service;
    public final String mediaId;
    public final LibraryParams callback;

    public LoadQueueTask(PlaybackService service, String mediaId, LibraryParams callback) {
        this.service = service;
        this.mediaId = mediaId;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // This is set before the lookup, so it changes even when the lookup fails.
        service.currentTitle = mediaId;
        List<MediaItem> items = service.getMediaItemProvider().getChildren(mediaId);
        // A null list from the provider gives error code -3. Otherwise the items come back with
        // the request's params.
        return items == null ? LibraryResult.ofError(-3) : LibraryResult.ofItemList(items, callback);
    }
}
