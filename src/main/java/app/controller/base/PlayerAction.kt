package app.controller.base

import androidx.media3.common.Player
import androidx.media3.session.MediaController
import app.playback.TrackInfo

/**
 * Puts the controller in a play mode: CYCLE loops the whole queue in order, SINGLE repeats the
 * current track, RANDOM shuffles the queue and loops it. The service's player listener stores the
 * new repeat and shuffle settings. fromPlayer tells whether the player screen's own mode box asked
 * for it (true) or a list's play button did (false); the mode is applied the same way.
 */
class PlayerAction(
    private val mode: TrackInfo,
    private val fromPlayer: Boolean,
    private val activity: BaseControllerActivity<*, *>,
) : (MediaController) -> Unit {

    override fun invoke(controller: MediaController) {
        when (mode) {
            TrackInfo.CYCLE -> {
                controller.shuffleModeEnabled = false
                controller.repeatMode = Player.REPEAT_MODE_ALL
            }
            TrackInfo.SINGLE -> {
                controller.shuffleModeEnabled = false
                controller.repeatMode = Player.REPEAT_MODE_ONE
            }
            TrackInfo.RANDOM -> {
                controller.shuffleModeEnabled = true
                controller.repeatMode = Player.REPEAT_MODE_ALL
            }
        }
    }
}
