package app.data.dao

import androidx.lifecycle.LiveData
import app.media3.SongRecord

/**
 * The trackPlayList table: which tracks each playlist (favourites included) holds. The suspend
 * methods follow Kotlin's suspend convention; from Java they take a continuation last and return
 * either the result or a suspension marker.
 */
interface PlaylistTrackDao2 {
    fun addTracksToPlaylist(ids: List<Long>, playlistId: Long)

    suspend fun isFavorite(trackId: Long): SongRecord?

    fun deleteTracks(ids: List<Long>)

    suspend fun loadPlaylistTracks(playlistId: Long): List<Long>

    fun updateStatus(status: Int, ids: List<*>)

    fun updateTrackId(first: Long, second: Long)

    suspend fun insertAll(list: ArrayList<*>)

    suspend fun insert(songRecord: SongRecord): Long

    suspend fun removeFromPlaylist(first: Long, second: Long): Int

    fun observeAll(): LiveData<List<SongRecord>>

    fun observePlaylist(playlistId: Long): LiveData<List<SongRecord>>
}
