package app.ui.base

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * True when this activity is, or extends, the screen class named [className]. Looked up by name so
 * the base activity does not load every special screen it checks for.
 */
fun Activity.isScreenOf(className: String): Boolean {
    var type: Class<*>? = javaClass
    while (type != null) {
        if (type.name == className) return true
        type = type.superclass
    }
    return false
}

/** Hides the soft keyboard shown for this view's window; a null view does nothing. */
fun View?.hideSoftKeyboard() {
    val view = this ?: return
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Shows the soft keyboard for this view, giving it focus first; a null view does nothing. */
fun View?.showSoftKeyboard() {
    val view = this ?: return
    view.requestFocus()
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
