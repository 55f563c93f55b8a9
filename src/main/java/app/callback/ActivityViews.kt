package app.callback

import android.view.View
import android.widget.TextView
import app.ui.base.BaseViewBindingActivity
import app.ui.base.StatusViewModel
import com.dormerex.musicplayer.mp3.audio.player.R

/*
 * Names ClickActionHandler uses on screens: a view model's refresh(message, visible) is its
 * showMessage state, and an activity's titleBarBinding is its title bar (the view with id toolbar
 * and the title text with id tv_title inside it), found in the content; null when the screen has no
 * title bar.
 */

fun StatusViewModel.refresh(message: String?, visible: Boolean) = showMessage(message, visible)

class TitleBarViews(val toolbar: ToolbarViews?)

class ToolbarViews(val tvTitle: TextView?)

val BaseViewBindingActivity<*, *>.titleBarBinding: TitleBarViews?
    get() {
        val toolbar = findViewById<View?>(R.id.toolbar) ?: return null
        return TitleBarViews(ToolbarViews(toolbar.findViewById(R.id.tv_title)))
    }
