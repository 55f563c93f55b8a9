package app.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/**
 * A dialog of numbered options. The chosen option's number goes to [onOptionSelected] after the
 * dialog is dismissed (app.callback.UiActionHandler kind 11 reports option 2).
 */
class OptionsDialog(context: Context) : AppCompatDialog(context) {
    var onOptionSelected: ((Int) -> Unit)? = null
}
