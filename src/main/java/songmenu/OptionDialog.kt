package songmenu

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/**
 * A song menu dialog with a single option. A click on the option (app.actions.ActionDispatcher2
 * kind 9) closes the dialog and runs [onOption].
 */
class OptionDialog(context: Context, var onOption: (() -> Unit)? = null) : AppCompatDialog(context) {
    fun onOptionClick() {
        dismiss()
        onOption?.invoke()
    }
}
