/*
 * Loads the ids already in playlist sourceId on the IO dispatcher, then marks each given song by
 * whether its mediaStoreId is among them. The result replaces the activity's songList before the
 * adapter is notified.
 */
package app.batchoperate.coroutines

import app.media3.TrackModel
import app.playlist3.BatchData
import app.playlist4.getPlaylistDao
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.BatchOperateActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext
import java.util.Collections

/**
 * Fills the list with the given songs, pre-selecting those already in the playlist and listing them first.
 */
class PlaylistSongsRefresher(private val songs: List<TrackModel>?, private val activity: BatchOperateActivity) : suspend CoroutineScope.() -> Unit {

    suspend fun run() {
        val trackIds = withContext(Dispatchers.IO) {
            val playlistDao = activity.getPlaylistDao()
            playlistDao.loadPlaylistTracks(activity.sourceId)
        }

        val records = ArrayList<BatchData>()
        // songs must be non-null here; a null list throws before songList is touched.
        songs!!.forEach {
            val select = trackIds.contains(it.mediaStoreId)
            records.add(BatchData(select, select, it.mediaStoreId, Collections.singletonList(it), it.title, it.artist, it.coverArt))
        }
        if (records.size > 1) {
            // Sorts by defaultSelect descending, true before false; the sort is stable, so songs
            // with equal flags keep their given order, for example [a:false, b:true, c:false]
            // becomes [b, a, c].
            records.sortWith(Comparator { o1, o2 ->
                compareValues(o2.defaultSelect, o1.defaultSelect)
            })
        }
        activity.songList.clear()
        activity.songList.addAll(records)
        activity.adapter.notifyDataSetChanged()
        activity.refreshEmptyState()
    }

    /** Runs as a coroutine block: `scope.launch(block = this)`. */
    override suspend fun invoke(scope: CoroutineScope) = run()
}
