package app.home

import app.data.dao.MusicDao
import app.media3.TrackModel
import app.playlist4.historyDao
import com.dormerex.musicplayer.mp3.audio.player.MyApp

/**
 * The [count] tracks played last, newest first, one entry per track: the play history (whose rows
 * name the track's media-store id first) matched against this track table. Blocking; call it off
 * the main thread.
 */
fun MusicDao.getRecentTracks(count: Int): List<TrackModel> =
    MyApp.instance.historyDao.getAllHistory()
        .sortedByDescending { it.updatedAtEpochMs }
        .asSequence()
        .mapNotNull { getTrackByMediaStoreId(it.addedAtEpochMs) }
        .distinctBy { it.mediaStoreId }
        .take(count)
        .toList()
