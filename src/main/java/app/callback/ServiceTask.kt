package app.callback

import androidx.media3.common.MediaItem
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService

/**
 * Runs on the player thread. Kind 0 (the PLAY_NEXT command) puts the item right after the one
 * playing, or starts a queue of it when the player has none.
 */
class ServiceTask(private val kind: Int, private val item: MediaItem, private val service: PlaybackService) :
    (PlaybackService) -> Unit {
    override fun invoke(target: PlaybackService) {
        if (kind != 0) return
        val player = service.player
        if (player.mediaItemCount == 0) {
            player.setMediaItem(item)
            player.prepare()
        } else {
            player.addMediaItem(player.currentMediaItemIndex + 1, item)
        }
    }
}
