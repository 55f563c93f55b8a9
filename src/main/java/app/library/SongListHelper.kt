package app.library

import android.content.Context
import app.media3.TrackModel
import app.playlist4.getHistoryDao
import app.playlist4.getPlaylistDao
import app.playlist4.getSettingsDao
import app.playlist4.musicDao

/** Reads songs of the library by id for list screens. */
class SongListHelper(val context: Context) {

    /** The live tracks among [ids] (media store ids), as the track table returns them. */
    fun toSongs(ids: List<Long>): ArrayList<TrackModel> = ArrayList(context.musicDao.getTracksByIds(ids))

    /** The batch screen's name for [toSongs]. */
    fun querySongs(ids: List<Long>): ArrayList<TrackModel> = toSongs(ids)

    /**
     * Removes the tracks with these media store ids from the track table, the settings rows and
     * every playlist, as MediaLibraryHelper.deleteTracks does (callers pass at most 999 ids).
     */
    fun permanentlyDeleteMediaStoreIds(ids: List<Long>) {
        getHistoryDao(context).deleteTracks(ids)
        getSettingsDao(context).deleteByIds(ids)
        getPlaylistDao(context).deleteTracks(ids)
    }
}
