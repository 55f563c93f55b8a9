package app.home

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.controller.base.BaseControllerActivity
import app.media3.TrackModel
import app.ui.base.StatusViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.dormerex.musicplayer.mp3.audio.player.function.web.WebMiniActivity

/**
 * State and actions of the mini player bar. The actions go to the player through the activity on
 * top (a [BaseControllerActivity]); without one they do nothing.
 */
class MiniPlayerViewModel : StatusViewModel() {

    /** The track the bar shows. */
    val song = MutableLiveData<TrackModel?>()

    /** The same track by the name the mini player's tap handler uses. */
    val playingTrack: MutableLiveData<TrackModel?> get() = song

    /** Whether the player is playing; the player listeners post it, the bar observes it. */
    val isPlaying = MutableLiveData(false)

    /** The same state by the names its other writers and the bar use. */
    val playingState: MutableLiveData<Boolean> get() = isPlaying
    val playState: LiveData<Boolean> get() = isPlaying

    /** Posted when the bar should be laid out again. */
    val refreshEvent = MutableLiveData<Unit>()

    private fun controllerActivity(): BaseControllerActivity<*, *>? =
        ActivityUtils.getTopActivity() as? BaseControllerActivity<*, *>

    /** Play / pause. */
    fun togglePlayback() {
        controllerActivity()?.runOnController { if (isPlaying) pause() else play() }
    }

    /** The bar's next button. */
    fun skipToNext() {
        controllerActivity()?.runOnController { seekToNextMediaItem() }
    }

    /** Opens the player screen (after its interstitial, as the other entries do). */
    fun openPlayer() {
        controllerActivity()?.openPlayerWithAd()
    }

    /** Brings the minimised SoundCloud page back to the front. */
    fun restoreSoundCloud() {
        val activity = ActivityUtils.getTopActivity() ?: return
        activity.startActivity(
            Intent(activity, WebMiniActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        )
    }
}
