package callback

import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService

/**
 * Runs on the player thread when the playback service is destroyed (kind 0): detaches the
 * service's listener from the player and releases it. Other kinds do nothing.
 */
class ServiceDestroyAction(private val service: PlaybackService, private val kind: Int) : (PlaybackService) -> Unit {
    override fun invoke(target: PlaybackService) {
        if (kind != 0) return
        try {
            service.player.removeListener(service.playerListener)
            service.player.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
