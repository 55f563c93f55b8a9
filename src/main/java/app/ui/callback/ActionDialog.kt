package app.ui.callback

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/**
 * A dialog whose button leads on to another screen: UiEventHandler kind 0 dismisses it and then
 * runs [navigator]; ScreenEventHandler kind 0 only dismisses it.
 */
class ActionDialog(context: Context) : AppCompatDialog(context) {
    var navigator: (() -> Unit)? = null
}
