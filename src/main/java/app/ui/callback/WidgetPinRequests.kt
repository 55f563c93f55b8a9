package app.ui.callback

import app.library.WidgetPinHelper
import app.ui.base.BaseViewBindingActivity

/**
 * A pin request for a widget provider looked up by type: with no provider for that type (null),
 * nothing is requested and the answer is false.
 */
fun WidgetPinHelper.requestWidgetPin(activity: BaseViewBindingActivity<*, *>, widgetClass: Class<*>?): Boolean =
    if (widgetClass == null) false else requestWidgetPin(activity, widgetClass)
