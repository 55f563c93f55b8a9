/*
 * Stores the new position and moves the lyric view there; later ticks count on from it.
 */
package app.lyrics2

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun LyricsDialog.setPlayPosition(position: Long) {
    lifecycleScope.launch {
        playPosition = position
        binding.lyricView.updateTime(playPosition);
    }
}
