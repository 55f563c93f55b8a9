package db

import android.content.Context
import androidx.lifecycle.LiveData
import app.data.dao.MusicDao
import app.media3.TrackModel
import app.playlist4.musicDao

/**
 * The tracks table as the storage-space screens reach it: `historyDao` on any Context (the
 * screen itself or MyApp.instance). It reads through the shared MusicDao.
 */
class HistoryDao(private val tracks: MusicDao) {

    /** The track with this row id, or null when there is none. */
    fun getSongById(id: Long): TrackModel? = tracks.getTrackById(id)

    /** Every track, observed. */
    fun getAllLiveData(): LiveData<List<TrackModel>> = tracks.observeAllTracks()
}

val Context.historyDao: HistoryDao
    get() = HistoryDao(musicDao)
