package callbacks

import android.view.View

/**
 * End action of a fade-out: the faded view is removed from the layout (GONE), then [endAction]
 * runs. [kind] is the slot the app gives this action (14, the banner panel of MainActivity).
 */
class HideEndAction(val kind: Int, private val view: View, private val endAction: () -> Any?) : Runnable {
    override fun run() {
        view.visibility = View.GONE
        endAction()
    }
}
