/*
 * Reads the playlist's current ids on the IO dispatcher, keeps the selected entries not yet among
 * them, and inserts one SongRecord per track of each kept entry under sourceId. Only after the
 * insert returns does it start the detail screen for that same sourceId and finish the activity.
 */
package app.batchoperate.coroutines

import android.content.Intent
import androidx.core.os.bundleOf
import app.media3.SongRecord
import app.playlist3.BatchData
import app.playlist4.getPlaylistDao
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.BatchOperateActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.PlayListDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

/**
 * Adds the selected songs that are not yet in the playlist, then opens the playlist's detail screen.
 */
class PlaylistDetailLauncher(private val activity: BatchOperateActivity, completion: Continuation<*>? = null) : suspend CoroutineScope.() -> Unit {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            val playlistDao = activity.getPlaylistDao()
            val taskIds = ArrayList<Long>(playlistDao.loadPlaylistTracks(activity.sourceId))
            val songsToAdd = ArrayList<BatchData>()
            for (record in activity.songList) {
                // Entries are matched by their own id, so with loaded ids [5] and selected entries
                // 5 and 7, only entry 7's tracks are inserted.
                if (record.select && !taskIds.contains(record.id)) {
                    songsToAdd.add(record)
                }
            }
            val trackIds = songsToAdd.map { it.tracks }.flatten()
            val tasks = ArrayList<SongRecord>(trackIds.size)
            for (track in trackIds) {
                tasks.add(SongRecord(track.mediaStoreId, activity.sourceId))
            }
            activity.getPlaylistDao().insertAll(tasks)
        }
        // This runs after withContext returns, so the detail screen opens only once the insert has
        // completed.
        activity.startActivity(Intent(activity, PlayListDetailActivity::class.java).putExtras(bundleOf("key_playlist_id" to activity.sourceId)))
        activity.selectAll = true
        activity.finish()
    }

    /** Runs as a coroutine block: `scope.launch(block = this)`. */
    override suspend fun invoke(scope: CoroutineScope) = run()
}
