package animations

import android.view.View

/**
 * End action of a fade-in: the faded view becomes visible, then [endAction] runs. [kind] is the
 * slot the app gives this action (11, the banner panel of MainActivity).
 */
class ShowEndAction(val kind: Int, private val view: View, private val endAction: () -> Any?) : Runnable {
    override fun run() {
        view.visibility = View.VISIBLE
        endAction()
    }
}
