package app.ui

import android.view.View
import app.click.ClickState

/** Forwards a click only when [intervalMillis] has passed since the last accepted one. */
class ThrottledClickListener(
    val state: ClickState,
    val intervalMillis: Long,
    val action: (View) -> Unit
) : View.OnClickListener {

    override fun onClick(view: View?) {
        var currentTime = System.currentTimeMillis()
        val lastClickTime = state.lastClickTime
        // A stored time of 0 means no click has been accepted yet. A zero or negative gap passes,
        // e.g. after the clock moves back. With an interval of 500 and a last click at 1000, a
        // click at 1300 is dropped and one at 1500 goes through.
        if (lastClickTime != 0L && currentTime - lastClickTime > 0 && currentTime - lastClickTime < intervalMillis) {
            return
        }
        state.lastClickTime = currentTime
        // Throws if the platform passes a null view.
        action(view!!)
    }
}
