package app.lyrics2

import app.media3.TrackModel
import app.playlist4.isFavorite
import app.playlist4.togglePlaylist
import com.blankj.utilcode.util.ToastUtils
import com.dormerex.musicplayer.mp3.audio.player.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The song menu's favourite tick outside the player screen (CheckedChangeListener): flips the song's
 * stored favourite state and says so when the song left the favourites, in the form its caller
 * launches it (dialog, song, continuation).
 */
class ShowToggleResult(
    private val dialog: SongOperateDialog,
    private val song: TrackModel,
    continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        scope.launch {
            val newState = !song.isFavorite()
            dialog.hostActivity.togglePlaylist(song, newState, 1L)
            if (!newState) {
                ToastUtils.showShort(dialog.context.getString(R.string.show_it))
            }
        }
        return Unit
    }
}
