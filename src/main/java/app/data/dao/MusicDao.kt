package app.data.dao

import androidx.lifecycle.LiveData
import app.media3.TrackModel

/**
 * Track table access. Methods returning LiveData give an observable stream; methods returning List
 * give a one-off snapshot.
 *
 * The suspend methods are called from coroutines as they are; from Java they take a continuation
 * last and return Object, either the result or the suspension marker. Callers must go through that
 * continuation contract, not cast the return value directly.
 */
interface MusicDao {

    fun insertTrackList(tracks: ArrayList<*>)

    /** The live tracks whose media store ids are given. */
    suspend fun insertTracks(tracks: List<Long>): List<TrackModel>

    fun insertTrackWithTags(id: Long, path: String, tags: ArrayList<*>)

    /** Total playing time of the live tracks. */
    suspend fun loadTracksSuspend(): Long

    fun getTrackById(id: Long): TrackModel?

    fun updateTrackTags(id: Long, trackId: String, tags: ArrayList<*>)

    fun getAll(): List<TrackModel>

    fun observeTracksByTitle(query: String): LiveData<List<TrackModel>>

    fun observeAllTracks(): LiveData<List<TrackModel>>

    fun countTracks(): Int

    fun observeTrack(id: Long): LiveData<TrackModel?>

    fun hasTracks(): Boolean

    fun getTracksByAlbum(albumId: Long): List<TrackModel>

    fun observeTracksByAlbum(albumId: Long): LiveData<List<TrackModel>>

    fun getTracksByFolder(folderId: String): List<TrackModel>

    fun getTracksByPlaylist(playlistId: Long): List<TrackModel>

    /**
     * Both a delete and a mark-deleted call exist; pick the one whose effect on stored rows is
     * intended.
     */
    fun deleteTracks(ids: List<Long>)

    fun markTracksDeleted(ids: List<*>)

    /** Brings tracks marked deleted back: status 1 again for these media store ids. */
    fun restoreByIds(ids: List<Long>)

    fun updateTrackArtist(id: Long, artistId: String)

    fun deleteTrackList(ids: List<Long>)

    fun observeTracksByFolder(selection: String): LiveData<List<TrackModel>>

    fun getTrackList(): List<TrackModel>

    fun observeTrackList(): LiveData<List<TrackModel>>

    fun updateTrackTitle(id: Long, newTitle: String)

    fun getTracksByIds(ids: List<Long>): List<TrackModel>

    fun updateTrack(track: TrackModel)

    fun observeTrackCount(): LiveData<Int>

    fun observeTrackStatuses(): LiveData<List<TrackModel>>

    /** Live tracks whose cover is still to be checked (coverStatus neither 2 nor 3), newest first. */
    fun getTracksForCoverCheck(): List<TrackModel>

    /** Space the stored tracks take, null when there is none. */
    suspend fun loadTracks(): Long?

    suspend fun queryTracksPaged(): List<TrackModel>

    suspend fun queryTracksByStatus(status: Int, queryPlayList: String)

    suspend fun queryTracksPagedByStatus(status: Int)

    suspend fun loadTrackSuspend(): List<TrackModel>

    fun getTrackByMediaStoreId(mediaStoreId: Long): TrackModel?

    fun observeTrackByMediaStoreId(mediaStoreId: Long): LiveData<TrackModel?>

    fun getTrackPlaylists(playlistId: Long): List<TrackModel>

    fun updateTrackPath(id: Long, coverPath: String)

    fun updateTrackMetadata(id: Long, artist: String, album: String, genre: String)

    fun observeTracks(): LiveData<List<TrackModel>>

    fun getTracks(limit: Int): List<TrackModel>

    fun loadAllTracks(): List<TrackModel>

    fun listTracks(): List<TrackModel>

    suspend fun loadHighMusic(): List<TrackModel>
}
