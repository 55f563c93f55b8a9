package app.sheet

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet of options. Its close button (app.common.LambdaDispatcher kind 15) only
 * dismisses it; [callback] is kept for the sheet's owner.
 */
class OptionSheetDialog(context: Context) : BottomSheetDialog(context) {
    var callback: ((Int) -> Unit)? = null
}
