/*
 * Collects every selected entry in the activity's songList on the IO dispatcher, flattens their
 * tracks to mediaStoreIds, and passes that list with sourceId to addTracksToPlaylist in one call.
 */
package app.batchoperate.coroutines

import app.playlist3.BatchData
import app.playlist4.getPlaylistDao
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.BatchOperateActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

/**
 * Hands the tracks of the selected entries to the playlist DAO, then updates the selection state.
 */
class PlaylistRemoveLauncher(private val activity: BatchOperateActivity, completion: Continuation<*>? = null) : suspend CoroutineScope.() -> Unit {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            val selectedList = ArrayList<BatchData>()
            for (record in activity.songList) {
                if (record.select) {
                    selectedList.add(record)
                }
            }
            val trackIds = selectedList.map { it.tracks }.flatten()
            // An entry with several tracks contributes each of them, so entries holding 2 and 1
            // tracks yield a list of 3 ids, and no duplicates are removed here.
            val ids = trackIds.map { it.mediaStoreId }
            activity.getPlaylistDao().addTracksToPlaylist(ids, activity.sourceId)
        }
        activity.updateSelectState()
    }

    /** Runs as a coroutine block: `scope.launch(block = this)`. */
    override suspend fun invoke(scope: CoroutineScope) = run()
}
