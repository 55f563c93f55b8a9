/*
 * Reverts every stored history track with coverStatus 3 to status 1 with an empty coverArt, saves
 * those tracks through the history DAO, then runs the callback on the IO dispatcher;
 * OffAutoCoverFilesContinuation runs the same steps as a suspend block.
 */
package app.library

import com.dormerex.musicplayer.mp3.audio.player.MyApp
import app.playlist4.getHistoryDao
import app.media3.TrackModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.callback.DeferredTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun offAutoCoverFiles(callback: DeferredTask) {
    val persistModelList = getHistoryDao(MyApp.instance).getAll() as List<TrackModel>
    // Tracks with an automatic cover go back to the default cover state
    val tagedList = persistModelList.filter { it.coverStatus == 3 }.map {
        // map changes the loaded objects in place and returns them.
        it.coverStatus = 1
        it.coverArt = ""
        it
    }
    getHistoryDao(MyApp.instance).insertTrackList(ArrayList(tagedList))
    withContext(Dispatchers.IO) {
        callback.invoke()
    }
}

/** [offAutoCoverFiles] in the launchable form the settings switch uses. */
class OffAutoCoverFilesContinuation(
    private val callback: DeferredTask,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        offAutoCoverFiles(callback)
    }
}
