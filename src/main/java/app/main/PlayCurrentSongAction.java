/*
 * Starts playback of the given songs, newest createData first, unless the track already loaded in
 * PlaybackService is among them. The loaded MediaItem is turned into a TrackModel and matched by
 * mediaStoreId. There are four outcomes. With no loaded item or no id, or an id not in the list,
 * the whole sorted list goes to playTracks. With a match and isServiceRunningFlag false, playback
 * resumes. With a match and the flag true, nothing happens.
 */
package app.main;

import app.controller.base.BaseControllerActivity;
import app.media3.TrackModel;
import app.playlist4.MediaItemFactory;

import kotlin.collections.CollectionsKt;

import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity;
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.media3.common.MediaItem;

public final class PlayCurrentSongAction implements Function0 {
    public final MainActivity activity;
    public final CopyOnWriteArrayList songs;

    public PlayCurrentSongAction(MainActivity activity, CopyOnWriteArrayList songs) {
        this.activity = activity;
        this.songs = songs;
    }

    @Override
    public final Object invoke() {
        int defaultValue = MainActivity.DEFAULT_VALUE;
        BaseControllerActivity controller = this.activity;
        // sortedWith returns a new list, so songs keeps its own order; the comparator puts the
        // largest createData at index 0.
        List list = CollectionsKt.sortedWith(this.songs, new DescendingSongComparator());
        MediaItem mediaItem = PlaybackService.sCurrentSession;
        TrackModel track = mediaItem != null ? MediaItemFactory.toTrack(mediaItem) : null;
        Long mediaStoreId = track != null ? track.mediaStoreId : null;
        if (mediaStoreId == null) {
            // Nothing is loaded, or the loaded item has no mediaStoreId, so the sorted list is
            // handed to playTracks as a fresh queue.
            controller.playTracks(list, 0, 0L, true, true, null);
        } else {
            // Look for the track that is currently loaded in the playback service
            Object currentTrack = null;
            for (Object item : list) {
                // Example: a loaded id of 42 against list ids 50, 42 and 7 stops at the second
                // element.
                if (mediaStoreId.longValue() == ((TrackModel) item).mediaStoreId) {
                    currentTrack = item;
                    break;
                }
            }
            if (currentTrack == null) {
                controller.playTracks(list, 0, 0L, true, true, null);
            } else if (!PlaybackService.isServiceRunningFlag) {
                controller.resumePlayback();
            }
        }
        return Unit.INSTANCE;
    }
}
