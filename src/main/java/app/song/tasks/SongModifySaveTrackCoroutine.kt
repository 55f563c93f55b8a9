/*
 * Saves an edited track's artist and album on the IO dispatcher, then finishes the activity. The
 * artist and album are each looked up by name, or created with a random negated id if none exists.
 * The track is counted on the new record and uncounted on its old one, and the old record is
 * deleted once it reaches zero. Finally the track row is updated to point at the resulting ids and
 * names.
 */
package app.song.tasks

import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongModifyActivity
import app.playlist4.getAlbumDao
import app.playlist4.getArtistDao
import app.playlist4.getHistoryDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media3.AlbumModel
import app.media3.ArtistModel
import app.media3.TrackModel
import java.util.Random
import kotlin.math.abs

class SongModifySaveTrackCoroutine(val activity: SongModifyActivity, val song: TrackModel) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            MyApp.sFirstRun
            val app = MyApp.instance

            // These ids still point at the track's previous artist and album, because the track
            // itself is only reassigned in the final updateTrack call.
            val oldArtistId = song.artistId
            val oldAlbumId = song.albumId

            var artist = getArtistDao(app).getArtistByName(song.artist)
            if (artist != null) {
                artist.trackCount += 1
            } else {
                // A new artist starts with a track count of 1, and its id is the negated absolute
                // value of a random long.
                artist = ArtistModel(1, 1, song.artist, -abs(Random().nextLong()))
            }

            getArtistDao(app).getArtistById(oldArtistId)?.let { oldArtist ->
                if (oldArtist.id == artist.id) artist.trackCount -= 1 else oldArtist.trackCount -= 1
                if (oldArtist.trackCount == 0) {
                    getArtistDao(app).deleteArtist(oldArtist.id)
                } else getArtistDao(app).insertArtist(oldArtist)
            }

            // This write comes after the old-artist write, so when both are the same record, the
            // corrected count saved here is the one kept.
            getArtistDao(app).insertArtist(artist)

            val albumTitle = song.album
            var album = getAlbumDao(app).getPlaylistByName(albumTitle)
            if (album != null) {
                album.trackCnt += 1
            } else {
                // A newly created album is tied to the artist resolved above, taking its name and
                // id.
                album = AlbumModel(
                    title = albumTitle,
                    artist = artist.name,
                    id = -abs(Random().nextLong()),
                    trackCnt = 1,
                    coverArt = "",
                    artistId = artist.id,
                    year = song.year,
                    dateAdded = song.dateAdded,
                )
            }

            getAlbumDao(app).getPlaylistById(oldAlbumId)?.let { oldAlbum ->

                if (oldAlbum.id == album.id) album.trackCnt -= 1 else oldAlbum.trackCnt -= 1
                if (oldAlbum.trackCnt == 0) {
                    getAlbumDao(app).deletePlaylist(oldAlbum.id)
                } else getAlbumDao(app).insertPlaylist(oldAlbum)
            }

            getAlbumDao(app).insertPlaylist(album)

            // apply mutates the caller's song object in place before it is written, so the caller
            // also sees the new ids and names.
            getHistoryDao(app).updateTrack(song.apply {
                this.artistId = artist.id
                this.artist = artist.name
                this.albumId = album.id
                this.album = album.title
            })
        }

        // Runs only after the IO block has returned, on the caller's context.
        activity.finish()
    }
}
