package app.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/**
 * The "more" options dialog. Its rows are reported through [onOptionClick] with the row's index;
 * app.actions.ActionDispatcher kind 6 dismisses it and reports row 3.
 */
class MoreOptionsDialog(context: Context) : AppCompatDialog(context) {
    var onOptionClick: ((Int) -> Unit)? = null
}
