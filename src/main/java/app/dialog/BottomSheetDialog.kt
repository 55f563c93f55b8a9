package app.dialog

import android.content.Context

/**
 * A material bottom sheet with one action. app.callback.ClickActionHandler kind 16 runs
 * [callback] on a click and dismisses the sheet afterwards when [dismissOnClick] is set.
 */
class BottomSheetDialog(context: Context) : com.google.android.material.bottomsheet.BottomSheetDialog(context) {
    var callback: (() -> Unit)? = null
    var dismissOnClick: Boolean = true
}
