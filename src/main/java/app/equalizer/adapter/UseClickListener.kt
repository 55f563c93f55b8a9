package app.equalizer.adapter

import android.view.View
import app.controller.base.BaseMediaAdapter

/**
 * Click on a row's "use" button: the adapter's position callback gets the row's position.
 */
class UseClickListener(private val adapter: BaseMediaAdapter, private val position: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onPositionSelected?.invoke(position)
    }
}
