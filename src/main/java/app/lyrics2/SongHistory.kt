package app.lyrics2

import app.data.dao.MusicDao
import app.media3.TrackModel
import app.media3.TrackRecord
import app.playlist4.getSettingsDao
import com.dormerex.musicplayer.mp3.audio.player.MyApp

/*
 * The song menu's history entry (SongOperateDialog's fourth button): the song goes into the play
 * history (trackHistory) under the name the lists show for it. The row is laid out as the history
 * queries read it: track id, status 1, creation/update and start/stop times now, the name first of
 * the attributes.
 */

/** The name the song lists show for the track. */
val TrackModel.playlistDisplayName: String
    get() = title

/** Adds a play-history row for the track with this media store id. Call off the main thread. */
fun MusicDao.addHistory(mediaStoreId: Long, name: String) {
    val now = System.currentTimeMillis()
    getSettingsDao(MyApp.instance).insert(TrackRecord(null, mediaStoreId, 1, now, now, now, now, name, "", "", "", ""))
}
