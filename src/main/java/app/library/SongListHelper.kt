package app.library

import android.content.Context
import app.media3.TrackModel
import app.playlist4.musicDao

/** Reads songs of the library by id for list screens. */
class SongListHelper(val context: Context) {

    /** The live tracks among [ids] (media store ids), as the track table returns them. */
    fun toSongs(ids: List<Long>): ArrayList<TrackModel> = ArrayList(context.musicDao.getTracksByIds(ids))
}
