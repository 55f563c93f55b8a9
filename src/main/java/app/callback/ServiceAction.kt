package app.callback

import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService

/**
 * Runs on the player thread. Kind 0, sent when the sleep timer ends, pauses playback.
 */
class ServiceAction(private val service: PlaybackService, private val kind: Int) : (PlaybackService) -> Unit {
    override fun invoke(target: PlaybackService) {
        when (kind) {
            0 -> service.player.pause()
        }
    }
}
