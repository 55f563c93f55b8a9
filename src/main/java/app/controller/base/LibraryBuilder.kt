package app.controller.base

import android.os.Handler
import android.os.Looper
import androidx.media3.session.MediaController
import app.library.MediaLibraryHelper
import app.media3.TrackModel
import app.playlist4.getFavoriteDao
import app.playlist4.PlayerUtils
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * Receives the library helper on MediaScanTask's worker thread, reads the stored play queue as
 * tracks and puts them back on the player, on the main thread, without starting playback. The queue's current track (flag bit 2) is the
 * start item. result turns true once a non-empty queue was handed to the player.
 */
class LibraryBuilder(
    private val result: BooleanRef,
    private val state: MediaController,
    private val activity: BaseControllerActivity<*, *>,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val library = value as? MediaLibraryHelper ?: return Unit
        val tracks: List<TrackModel> = library.resolveTracks(getFavoriteDao(library.context).getAll())
        if (tracks.isEmpty()) return Unit
        val start = tracks.indexOfFirst { (it.flags and 2) != 0 }.coerceAtLeast(0)
        Handler(Looper.getMainLooper()).post {
            if (activity.isFinishing || activity.isDestroyed) return@post
            // Only an empty player gets the stored queue.
            if (state.currentMediaItem == null) {
                PlayerUtils.playSafely(state, tracks, start, 0L, false, null)
                result.element = true
            }
        }
        return Unit
    }
}
