package app.ui

import android.view.View

/**
 * `view /= { ... }` sets a throttled click listener on the view (see [ViewClicks.setOnClick]).
 */
operator fun View.divAssign(action: (View) -> Unit) {
    ViewClicks.setOnClick(this, action)
}
