package app.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/**
 * A dialog that holds one chosen [result]. app.base.ActionDispatcher2 kind 6 dismisses it and
 * then hands [result] to [onResult].
 */
class OptionDialog(context: Context) : AppCompatDialog(context) {
    var result: Any? = null
    var onResult: ((Any?) -> Unit)? = null
}
