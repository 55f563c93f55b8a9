/*
 * Loads the track ids of playlist sourceId on the IO dispatcher and resolves them to song objects
 * through getSongsByIds with a SongListHelper query. It then replaces the activity's songList with
 * one BatchData per song.
 */
package app.batchoperate.coroutines

import app.library.SongListHelper
import app.playlist3.BatchData
import app.playlist4.getPlaylistDao
import app.playlist4.getSongsByIds
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.BatchOperateActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Collections

/**
 * Reloads the playlist's songs and shows them in the list.
 */
class PlaylistRemoveRefresher(private val activity: BatchOperateActivity) {

    suspend fun run() {
        val songs = withContext(Dispatchers.IO) {
            val playlistDao = activity.getPlaylistDao()
            val trackIds = playlistDao.loadTracks(activity.sourceId)
            val app = MyApp.instance
            getSongsByIds(trackIds, SongListHelper(app).querySongs(trackIds))
        }

        val records = ArrayList<BatchData>()
        songs.forEach {
            // Each song becomes its own single-track entry, keyed by its mediaStoreId.
            records.add(BatchData(it.mediaStoreId, Collections.singletonList(it), it.title, it.artist, it.coverArt))
        }
        activity.songList.clear()
        activity.songList.addAll(records)
        // The list is replaced in place before notifying, so the adapter and the empty-state check
        // both see the new contents.
        activity.adapter.notifyDataSetChanged()
        activity.refreshEmptyState()
    }
}
