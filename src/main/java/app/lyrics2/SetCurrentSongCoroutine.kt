/*
 * Sets the dialog's song at once, then on the lifecycle scope fills in the title, artist and cover
 * art (with a placeholder) and refreshes the lyrics. A null song skips the header but still
 * refreshes; a missing context skips both.
 */
package app.lyrics2

import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.dormerex.musicplayer.mp3.audio.player.R
import kotlinx.coroutines.launch
import app.media3.TrackModel

fun LyricsDialog.setCurrentSong(item: TrackModel?) {
    song = item
    lifecycleScope.launch {
        song?.let {
            title = it.title
            artist = it.artist
            val playerBinding = binding
            val fragmentActivity = context ?: return@launch
            playerBinding.captionText.text = title
            playerBinding.subtitleText.text = artist
            val requestBuilder = Glide.with(fragmentActivity)
            requestBuilder.load(it.coverArt).placeholder(R.drawable.placeholder).into(playerBinding.filterImage)
        }
        refreshLyrics()
    }
}
