/*
 * Serves a controller's request for a folder's children. It asks the service's provider for the
 * children of parentId. It then stores the controller's subscription in owner.pendingTasks and
 * tells that controller, through the library session, how many children the folder has.
 * ReportProgressTask later walks pendingTasks to send these notices again.
 */
package app.callback;

import android.os.SystemClock;

import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService;

import provider.MediaItemProvider;

import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.media3.common.MediaItem;
import androidx.media3.session.LibraryResult;
import androidx.media3.session.MediaLibraryService.LibraryParams;
import androidx.media3.session.MediaLibraryService.MediaLibrarySession;
import androidx.media3.session.MediaSession;

public final class LoadChildrenTask implements Function0 {
    public final PlaybackService service;
    public final String parentId;
    public final MediaSessionCallback owner;
    public final MediaSession.ControllerInfo key;
    public final MediaLibrarySession listener;
    public final LibraryParams callback;

    public LoadChildrenTask(PlaybackService service, String parentId, MediaSessionCallback owner, MediaSession.ControllerInfo key, MediaLibrarySession listener, LibraryParams callback) {
        this.service = service;
        this.parentId = parentId;
        this.owner = owner;
        this.key = key;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        MediaItemProvider provider = service.getMediaItemProvider();
        String id = parentId;
        List<MediaItem> items = provider.getChildren(id);
        // An unknown parent gives error code -3 and stores nothing, so no later notices go out for
        // it.
        if (items == null) {
            return LibraryResult.ofError(-3);
        }
        // Keyed by controller, so each controller keeps only the parent it asked for last, and a
        // new request replaces the old one.
        owner.pendingTasks.put(key, id);
        // The count sent is the list size at this moment, along with the params from the request.
        listener.notifyChildrenChanged(key, id, items.size(), callback);
        // completedTimeMs is set to SystemClock.elapsedRealtime() by LibraryResult itself.
        // The result carries only the time. Items reach the caller through listener.
        return LibraryResult.ofVoid();
    }
}
