package events

import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.ArtistDetailActivity
import app.detail.BaseDetailActivity
import app.media3.ArtistModel

/**
 * Observer of the artist a detail screen shows, chosen by kind. Kind 4: the artist detail screen
 * keeps the artist (even null) and, for a non-null one, shows its picture and its name with the
 * song count in the header.
 */
class ArtistInfoHandler(private val target: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            4 -> {
                val activity = target as ArtistDetailActivity
                val artist = value as ArtistModel?
                activity.artistInfo = artist
                if (artist != null) {
                    BaseDetailActivity.bindHeader(activity, artist.albumArt, true, R.drawable.ic_avatar, 0)
                    activity.setHeader(artist.name, activity.getString(R.string.n_songs, artist.trackCount.toString()))
                }
            }
        }
    }
}
