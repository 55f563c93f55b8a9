package app.ui

import android.view.View

/**
 * `view /= { ... }` sets a throttled click listener on the view (see [ViewClicks.setOnClick]).
 */
operator fun View.divAssign(action: (View) -> Unit) {
    ViewClicks.setOnClick(this, action)
}

/**
 * `view.clicks { ... }` / `view.clicks(handler)`: a throttled click listener on the view (see
 * [ViewClicks.setOnClick]).
 */
fun View.clicks(action: (View) -> Any?) {
    ViewClicks.setOnClick(this, action)
}

/** `view.setOnClick { ... }`: a throttled click listener on the view (see [ViewClicks.setOnClick]). */
fun View.setOnClick(action: (View) -> Any?) {
    ViewClicks.setOnClick(this, action)
}
