/*
 * Hides the soft keyboard, using the focused view's window token or a new View when nothing has
 * focus. It then sets the window to keep the keyboard hidden and clears focus.
 */
package app.playlist4

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

fun hideKeyboard(activity: Activity) {
    val imm =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    var view = activity.currentFocus

    if (view == null) {
        view = View(activity)
    }

    imm.hideSoftInputFromWindow(view.windowToken, 0)

    activity.window!!.setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
    )

    activity.currentFocus?.clearFocus()
}
