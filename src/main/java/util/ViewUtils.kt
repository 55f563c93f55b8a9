package util

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Small view helpers shared by the screens. */
object ViewUtils {

    /**
     * Gives a bottom spacer view the height of the navigation bar, updated whenever the window
     * insets change.
     */
    @JvmStatic
    fun fitToWindow(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val params = v.layoutParams
            if (params != null && params.height != bottom) {
                params.height = bottom
                v.layoutParams = params
            }
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }

    /** VISIBLE when [visible], else GONE. */
    @JvmStatic
    fun visibleIf(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The same as [visibleIf]. */
    @JvmStatic
    fun setVisibleIf(view: View, visible: Boolean) = visibleIf(view, visible)

    /** The same as [visibleIf]. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = visibleIf(view, visible)

    /** GONE. */
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
