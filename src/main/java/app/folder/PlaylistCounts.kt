package app.folder

import androidx.lifecycle.LiveData
import app.data.dao.MusicDao
import app.media3.TrackModel

/**
 * The tracks behind the playlist tab's second card, read from the tracks table: its live rows,
 * newest first (the card shows their count).
 */
fun MusicDao.observeHistory(): LiveData<List<TrackModel>> = observeTrackList()
