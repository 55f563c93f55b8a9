package app.playlist3

import app.media3.TrackModel
import kotlin.math.abs

/**
 * Turns a song of the online playlists into a TrackModel row that the song lists show. Online songs
 * have no MediaStore entry: the track gets a negative id made from the song id (so it never meets a
 * real MediaStore id), is flagged as outside MediaStore, keeps the stream URL as its path and the
 * cover URL as its cover, and is a web result (viewType 2): a tap on its row opens the web search
 * page for it, and the player leaves it out.
 */
object PlaylistItemMapper {

    /** The search page's name for [toTrack]. */
    @JvmStatic
    fun toPlaylistItem(song: OnlineSong): TrackModel = toTrack(song)

    /** The song list hubs' name for [toTrack]. */
    @JvmStatic
    fun toItem(song: OnlineSong): TrackModel = toTrack(song)

    /** The today-songs loader's name for [toTrack]. */
    @JvmStatic
    fun map(song: OnlineSong): TrackModel = toTrack(song)

    @JvmStatic
    fun toTrack(song: OnlineSong): TrackModel {
        val songId = song.getId()
        val numericId = songId.toLongOrNull() ?: songId.hashCode().toLong()
        return TrackModel(
            0L,
            -abs(numericId),
            song.getSong(),
            song.getSinger(),
            song.getMusicUrl() ?: "",
            0,
            "",
            "",
            song.getCoverUrl() ?: "",
            0,
            null,
            "",
            0L,
            0L,
            0L,
            0,
            0L,
            0,
            0,
            TrackModel.FLAG_EXCLUDE_FROM_MEDIA_STORE
        ).apply { viewType = 2 }
    }
}
