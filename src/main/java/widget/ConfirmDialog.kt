package widget

import androidx.appcompat.app.AppCompatDialog
import app.ui.base.BaseViewBindingActivity

/**
 * Asks before a home-screen widget is pinned. [widgetType] indexes
 * app.library.WidgetPinHelper.widgetProviders; on confirm (app.ui.callback.ScreenEventHandler
 * kind 10) the dialog is dismissed and the pin is requested from [hostContext].
 */
class ConfirmDialog(val hostContext: BaseViewBindingActivity<*, *>, val widgetType: Int) : AppCompatDialog(hostContext)
