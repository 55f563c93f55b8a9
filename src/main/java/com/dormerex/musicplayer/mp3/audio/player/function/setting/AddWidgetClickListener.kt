package com.dormerex.musicplayer.mp3.audio.player.function.setting

import android.view.View
import app.library.WidgetPinHelper

/**
 * The widget screen's "add" button: asks the launcher to pin the widget of the banner page on
 * show ([DesktopWidgetActivity.currentPage] picks it from widgetClasses). kind is the caller's
 * branch number (3); it has no other branch.
 */
class AddWidgetClickListener(private val activity: DesktopWidgetActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val widgetClass = activity.widgetClasses.getOrNull(activity.currentPage) ?: return
        WidgetPinHelper.requestWidgetPin(activity, widgetClass)
    }
}
