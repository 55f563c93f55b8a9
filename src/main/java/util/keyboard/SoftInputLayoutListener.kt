package util.keyboard

import android.view.ViewTreeObserver
import android.view.Window
import androidx.fragment.app.Fragment

/**
 * Watches the window's usable height on every layout pass to follow the soft keyboard. When the
 * height grows back by more than a quarter of the screen (the keyboard was closed), the focused
 * view of the window loses its focus, so the search field no longer shows a cursor.
 * [previousHeight] holds the last height seen (one element).
 */
class SoftInputLayoutListener(
    private val window: Window,
    private val previousHeight: IntArray,
    private val fragment: Fragment,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (!fragment.isAdded) return
        val height = KeyboardHeights.contentUsableHeight(window)
        val previous = previousHeight[0]
        if (height == previous) return
        previousHeight[0] = height
        val screenHeight = window.decorView.rootView.height
        if (height - previous > screenHeight / 4) {
            window.currentFocus?.clearFocus()
        }
    }
}
