package app.data.dao

import android.content.Context
import app.media3.TrackModel
import app.playlist4.getAlbumDao
import app.playlist4.getArtistDao
import app.playlist4.getHistoryDao

/**
 * The library tables as the scan's sync step (CallbackDispatcher type 19) reaches them: songs
 * stores the scanned tracks, albums and artists set the status of the albums and artists those
 * tracks belong to (status 1 is the one the album lookups read as present).
 */
object DatabaseAccess {

    @JvmStatic
    fun songs(context: Context): Songs = Songs(getHistoryDao(context))

    @JvmStatic
    fun albums(context: Context): Albums = Albums(getAlbumDao(context))

    @JvmStatic
    fun artists(context: Context): Artists = Artists(getArtistDao(context))

    class Songs(private val dao: MusicDao) {
        /** Inserts the tracks, replacing stored rows of the same tracks. */
        fun sync(tracks: List<*>) = dao.insertTrackList(ArrayList(tracks))
    }

    class Albums(private val dao: PlaylistDao) {
        /** Sets the status of every album one of the tracks belongs to. */
        fun updateStatus(status: Int, tracks: List<*>) {
            tracks.filterIsInstance<TrackModel>().map { it.albumId }.distinct()
                .forEach { dao.updatePlaylistStatus(status, it) }
        }
    }

    class Artists(private val dao: ArtistDao) {
        /** Sets the status of every artist one of the tracks belongs to. */
        fun updateStatus(status: Int, tracks: List<*>) {
            tracks.filterIsInstance<TrackModel>().map { it.artistId }.distinct()
                .forEach { dao.updateArtistState(status, it) }
        }
    }
}
