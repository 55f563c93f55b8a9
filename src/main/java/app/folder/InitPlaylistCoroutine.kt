/*
 * Loads the playlists to show, adds each one's track count off the main thread, and then replaces
 * the fragment's items before redrawing its adapter.
 */
package app.folder

import android.content.Context
import app.library.MediaLibraryHelper
import app.media3.PlayListModel
import app.playlist4.getSongDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PlaylistFragment.initPlaylist(list: List<PlayListModel>?, context: Context) {
    val computed = withContext(Dispatchers.IO) {
        // When list is null, all playlists are read from the DAO instead.
        val source = list ?: getSongDao(context).getAll()
        // playlists 1, 2 and 3 are not listed here
        val filtered = source.filterNot {
            it.id == 1L || it.id == 2L || it.id == 3L
        }
        filtered.map { item ->
            val trackCount = MediaLibraryHelper(context).getPlaylistTrackCount(item.id)
            // apply writes the count onto the same model objects rather than copying them.
            item.apply { this.trackCount = trackCount }
        }
    }
    items.clear()
    items.addAll(computed)
    adapter.notifyDataSetChanged()
}
