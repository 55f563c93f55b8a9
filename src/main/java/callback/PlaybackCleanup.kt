package callback

import app.equalizer.engine.EqualizerController
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService

/**
 * What is left to clear once the playback service is destroyed: its running flag, the current
 * item other screens read, and the equalizer bound to the player's audio session.
 */
object PlaybackCleanup {
    @JvmStatic
    fun onServiceDestroyed() {
        PlaybackService.isServiceRunningFlag = false
        PlaybackService.sCurrentSession = null
        try {
            EqualizerController.equalizer?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        EqualizerController.equalizer = null
    }
}
