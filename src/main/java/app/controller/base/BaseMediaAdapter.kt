/*
 * RecyclerView adapter base that starts loading an item when its holder is attached to the window.
 * It does not do this in onBindViewHolder. onViewAttachedToWindow looks up the holder's adapter
 * position in items and calls loadItem. For items with viewType 1, loadItem posts a SwitchRunnable
 * to the holder's root view, using holder.label to avoid posting twice. requestUpdate feeds a
 * Throttle only while canNotify is true.
 */
package app.controller.base

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.UiActionHandler
import app.bridge.SwitchRunnable
import app.recycler.base.BindingViewHolder
import folder.ListItem
import app.util.Throttle
import androidx.viewbinding.ViewBinding

abstract class BaseMediaAdapter(val host: FragmentActivity, val items: List<ListItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    open var onPositionSelected: ((Int) -> Any?)? = null
    var canNotify = false
    @JvmField
    var boundHolder: BindingViewHolder<ViewBinding>? = null

    fun requestUpdate() {
        if (canNotify) {
            throttle.submit(0)
        }
    }

    /**
     * Submits go through a Throttle built with 1000L and a UiActionHandler bound to this adapter,
     * so bursts of requestUpdate calls are merged.
     */
    val throttle = Throttle<Int>(1000L, UiActionHandler(this, 16))

    fun loadItem(holder: BindingViewHolder<ViewBinding>, model: ListItem) {
        val binding = holder.binding
        if (model.viewType == 1) {
            try {
                // Keeps the most recent viewType-1 holder passed in, even when no load is started.
                boundHolder = holder
                if (holder.label != model.label) {
                    // A holder already marked "loading" has a runnable pending, so no second one
                    // is posted. When the label already equals model.label, nothing is posted.
                    if (holder.label == "loading") return
                    holder.label = "loading"
                    binding.root.post(SwitchRunnable(this, holder, model, 6))
                }
            } catch (e : Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun bindAtPosition(viewHolder: BindingViewHolder<ViewBinding>) {
        val position = viewHolder.bindingAdapterPosition
        // NO_POSITION means the holder has no adapter position, for example while it is being
        // removed, so there is no item to load.
        if (position == RecyclerView.NO_POSITION) return
        try {
            loadItem(viewHolder, items[position])
        } catch (e: Exception) {
            e.toString()
        }
    }

    final override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        @Suppress("UNCHECKED_CAST")
        bindAtPosition(viewHolder as BindingViewHolder<ViewBinding>)
    }
}
