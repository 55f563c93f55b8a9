package util.keyboard

import android.graphics.Rect
import android.view.Window

/** Window measures used to tell whether the soft keyboard is showing. */
object KeyboardHeights {

    /**
     * Height of the window area the app can draw in right now: the visible display frame, which
     * shrinks while the soft keyboard covers the bottom of the window.
     */
    fun contentUsableHeight(window: Window): Int {
        val frame = Rect()
        window.decorView.getWindowVisibleDisplayFrame(frame)
        return frame.bottom - frame.top
    }
}
