/*
 * Callback whose behaviour depends on kind. Kind 0 loads a newly observed track into the playback
 * view model unless it is already current. Any other kind writes the media controller's playing
 * state into isFavorite.
 */
package app.song.tasks

import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity
import app.playlist4.PlayerUtils
import app.playlist4.getHistoryDao
import androidx.media3.session.MediaController
import app.media3.TrackModel
import app.player.vm.PlaybackViewModel

class SongPlayerCallback(private val kind: Int, private val activity: SongPlayerActivity) :
    (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val trackModel = value as TrackModel?
                if (activity.currentTrack?.mediaStoreId == trackModel?.mediaStoreId) return Unit
                if (trackModel != null) {
                    val vm = activity.getViewModel() as PlaybackViewModel
                    // The history DAO is assigned on every call, right before load is started.
                    vm.historyDao = getHistoryDao(activity)
                    vm.trackLoader.load(trackModel.mediaStoreId)
                }
                return Unit
            }

            else -> {
                val player = value as MediaController?
                (activity.getViewModel() as PlaybackViewModel).isFavorite.value =
                    PlayerUtils.isActuallyPlaying(player!!)
                return Unit
            }
        }
    }
}
