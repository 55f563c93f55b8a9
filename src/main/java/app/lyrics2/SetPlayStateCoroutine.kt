/*
 * Copies the play state into checkSecond, which decides whether ticks advance the position.
 */
package app.lyrics2

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun LyricsDialog.setPlayState(playing: Boolean) {
    lifecycleScope.launch {
        binding.checkSecond.isChecked = playing
    }
}
