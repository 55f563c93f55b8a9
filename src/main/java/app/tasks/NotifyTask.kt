package app.tasks

import androidx.media3.session.MediaSession
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService
import com.google.common.util.concurrent.SettableFuture
import provider.MediaItemProvider

/**
 * Answers a playback-resumption request (kind 2): once the library is loaded, the future gets
 * every track from the start. A failure is passed to the future.
 */
class NotifyTask(
    private val kind: Int,
    private val service: PlaybackService,
    private val future: SettableFuture<MediaSession.MediaItemsWithStartPosition>
) : Runnable {
    override fun run() {
        if (kind != 2) return
        val provider = service.mediaItemProvider
        val answer = {
            try {
                val tracks = provider.getChildren(MediaItemProvider.TRACKS_ID) ?: emptyList()
                future.set(MediaSession.MediaItemsWithStartPosition(tracks, 0, 0L))
            } catch (e: Exception) {
                future.setException(e)
            }
            Unit
        }
        if (provider.tryPost(answer)) answer()
    }
}
