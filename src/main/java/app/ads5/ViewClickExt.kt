package app.ads5

import android.view.View
import app.ui.ViewClicks

/** Sets a throttled click action on this view, as [ViewClicks.setOnClick] does. */
fun View.setOnClick(action: (View) -> Any?) = ViewClicks.setOnClick(this, action)
