/*
 * Sends folder change notices again to each controller stored in owner.pendingTasks, where
 * LoadChildrenTask keeps each controller's last requested parent id. For each entry it counts that
 * folder's children again and notifies the controller. It then sends a second notice for the fixed
 * media item, with the count given when the task was built.
 */
package app.callback;

import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService;

import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.media3.common.MediaItem;
import androidx.media3.session.MediaLibraryService.MediaLibrarySession;
import androidx.media3.session.MediaSession;

public final class ReportProgressTask implements Runnable {
    public final MediaSessionCallback owner;
    public final PlaybackService service;
    public final MediaItem session;
    public final int count;

    public ReportProgressTask(MediaSessionCallback owner, PlaybackService service, MediaItem session, int count) {
        this.owner = owner;
        this.service = service;
        this.session = session;
        this.count = count;
    }

    @Override
    public final void run() {
        // The map is read live; entries added or removed while this runs follow the map's own
        // iteration rules.
        for (Map.Entry entry : (Set<Map.Entry>) (Set) owner.pendingTasks.entrySet()) {
            MediaSession.ControllerInfo listener = (MediaSession.ControllerInfo) entry.getKey();
            String folderId = (String) entry.getValue();
            PlaybackService service = this.service;
            List<MediaItem> children = service.getMediaItemProvider().getChildren(folderId);
            // A folder the provider cannot resolve is reported with 0 children, not skipped.
            int childCount = children != null ? children.size() : 0;
            // The session is read again for each notice; while it is null, that notice is skipped.
            MediaLibrarySession librarySession = service.getMediaSession();
            if (librarySession != null) {
                librarySession.notifyChildrenChanged(listener, folderId, childCount, null);
            }
            MediaLibrarySession currentSession = service.getMediaSession();
            if (currentSession != null) {
                // This notice goes to every stored controller, whatever folder it asked for, and
                // carries the fixed item's id and count.
                currentSession.notifyChildrenChanged(listener, session.mediaId, count, null);
            }
        }
    }
}
