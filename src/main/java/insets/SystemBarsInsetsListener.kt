package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Insets listener on the activity's content root. The status bar is covered by each screen's own
 * status-bar view, so only the bottom is padded here: by the navigation bar, or on the lyrics
 * editor by the keyboard when it is taller. The foreground ad screen draws under both bars and gets
 * no padding.
 */
class SystemBarsInsetsListener(
    private val isLyricsEdit: Boolean,
    private val isForegroundAdScreen: Boolean
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (isForegroundAdScreen) {
            v.setPadding(0, 0, 0, 0)
            return insets
        }
        var bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        if (isLyricsEdit) {
            bottom = maxOf(bottom, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
        }
        v.setPadding(0, 0, 0, bottom)
        return insets
    }
}
