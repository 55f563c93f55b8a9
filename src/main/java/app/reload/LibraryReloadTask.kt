package app.reload

import app.callback.MediaSessionCallback
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService

/**
 * Runs once the media library has been read again (kind 1): tells every browser subscribed to a
 * folder how many children that folder now has, so it reloads them.
 */
class LibraryReloadTask(
    private val kind: Int,
    private val service: PlaybackService,
    private val callback: MediaSessionCallback
) : () -> Unit {
    override fun invoke() {
        if (kind != 1) return
        val session = service.mediaSession ?: return
        for ((controller, parentId) in callback.pendingTasks.entries.toList()) {
            val count = service.mediaItemProvider.getChildren(parentId)?.size ?: 0
            session.notifyChildrenChanged(controller, parentId, count, null)
        }
    }
}
