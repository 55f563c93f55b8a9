package repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.data.dao.MusicDao
import app.data.dao.PlaylistTrackDao2
import app.media3.TrackModel
import app.playlist4.musicDao
import app.playlist4.playlistTrackDao
import kotlinx.coroutines.Dispatchers

/** The song sources a screen observes, over the app database's track table. */
fun getSongRepository(context: Context): SongRepository = SongRepository(context.musicDao)

/** The songs of one playlist, over the playlist-track table and the track table. */
fun getPlaylistRepository(context: Context): PlaylistRepository =
    PlaylistRepository(context.playlistTrackDao, context.musicDao)

class SongRepository(val musicDao: MusicDao) {

    /** Every live track; follows the table. */
    fun getAllSongs(): LiveData<List<TrackModel>> = musicDao.observeAllTracks()

    /** The live tracks of the folder with this name; follows the table. */
    fun getFolderSongs(folderName: String): LiveData<List<TrackModel>> = musicDao.observeTracksByFolder(folderName)

    /** The live tracks of one album; follows the table. */
    fun getAlbumSongs(albumId: Long): LiveData<List<TrackModel>> = musicDao.observeTracksByAlbum(albumId)

    /** The live tracks of one artist, re-read whenever the track table changes. */
    fun getArtistSongs(artistId: Long): LiveData<List<TrackModel>> =
        musicDao.observeAllTracks().switchMap { all ->
            liveData(Dispatchers.Default) { emit(all.filter { it.artistId == artistId }) }
        }

    /** One track by its row id, or null; reads the table on the calling thread. */
    fun findById(id: Long): TrackModel? = musicDao.getTrackById(id)
}

class PlaylistRepository(val playlistTrackDao: PlaylistTrackDao2, val musicDao: MusicDao) {

    /** The tracks of one playlist, newest entry first, re-read whenever its entries change. */
    fun getPlaylistSongs(playlistId: Long): LiveData<List<TrackModel>> =
        playlistTrackDao.observePlaylist(playlistId).switchMap {
            liveData(Dispatchers.IO) { emit(musicDao.getTracksByPlaylist(playlistId)) }
        }
}
