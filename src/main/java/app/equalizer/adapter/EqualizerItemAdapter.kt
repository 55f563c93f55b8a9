/*
 * Feeds a RecyclerView from a list of EqualizerMode entries, and each entry's viewType picks one
 * of two row layouts. onCreateViewHolder inflates the layout and wraps its binding in a
 * BindingViewHolder. onBindViewHolder then fills only StatsItemBinding rows from the entry at that
 * position: the texts, the icon, and a use button whose label and background follow isSelect. Rows
 * of any other type are shown as inflated and are never bound.
 */
package app.equalizer.adapter

import android.view.View

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.controller.base.BaseMediaAdapter
import app.recycler.base.BindingViewHolder
import app.ui.ViewClicks
import com.frame.arch.view.shapeview.ShapeConstraintLayout
import com.dormerex.musicplayer.mp3.audio.player.ads.view.Native2StyleView
import equalizer.EqualizerMode
import ui.binding.FramePairBinding
import ui.binding.StatsItemBinding
import androidx.viewbinding.ViewBindings

/**
 * modes is also passed to BaseMediaAdapter, and the count, view type and binding here all read it
 * directly by position.
 */
class EqualizerItemAdapter(activity: FragmentActivity, val modes: ArrayList<EqualizerMode>) :
    BaseMediaAdapter(activity, modes) {
    override fun getItemCount(): Int = modes.size
    override fun getItemViewType(position: Int): Int = modes[position].viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BindingViewHolder<*>).binding
        if (binding is StatsItemBinding) {
            val image: ImageFilterView = binding.filterImage
            val item = modes[position]

            val name = host.getString(item.nameRes)
            binding.textSecond.text = name

            val message = host.getString(item.msgRes)
            binding.textFirst.text = message
            // The listener captures the position at bind time, so each rebind attaches a listener
            // for the row's current index.
            val listener = UseClickListener(this, position)
            val useButton: AppCompatTextView = binding.textThird
            ViewClicks.click(useButton, listener)
            // If setting the entry's icon throws, a fixed fallback drawable is shown instead, so
            // the row still binds.
            try {
                image.setImageResource(item.iconRes)
            } catch (ex: Exception) {
                image.setImageResource(2131232059)
            }

            // Each branch sets both the label and the background, so a recycled view never keeps
            // the selected look from an earlier row.
            if (item.isSelect) {
                useButton.text = host.getString(2131951998)
                useButton.setBackgroundResource(2131231198)
            } else {
                useButton.text = host.getString(2131951999)
                useButton.setBackgroundResource(2131231204)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 builds the item row, and any other type value builds the second layout, so
        // unknown types fall through to it.
        return if (viewType == 0) {
            val view = host.layoutInflater.inflate(2131558873, parent, false)
            // Each required child is looked up in turn. The first one missing throws
            // NullPointerException naming its resource, and the rest are not checked.
            val flagIcon = ViewBindings.findChildViewById<View>(view, 2131362928) as ImageFilterView?
            if (flagIcon == null) {
                val prefix = "Missing required view with ID: "
                throw NullPointerException(prefix + view.resources.getResourceName(2131362928))
            } else {
                val name = ViewBindings.findChildViewById<View>(view, 2131363698) as AppCompatTextView?
                if (name == null) {
                    val prefix = "Missing required view with ID: "
                    throw NullPointerException(prefix + view.resources.getResourceName(2131363698))
                } else {
                    val delete = ViewBindings.findChildViewById<View>(view, 2131363699) as AppCompatTextView?
                    if (delete == null) {
                        val prefix = "Missing required view with ID: "
                        throw NullPointerException(prefix + view.resources.getResourceName(2131363699))
                    } else {
                        val yes = ViewBindings.findChildViewById<View>(view, 2131363792) as AppCompatTextView?
                        if (yes == null) {
                            val prefix = "Missing required view with ID: "
                            throw NullPointerException(prefix + view.resources.getResourceName(2131363792))
                        } else {
                            val binding = StatsItemBinding(view as ShapeConstraintLayout, flagIcon, name, delete, yes)
                            BindingViewHolder(binding)
                        }
                    }
                }
            }
        } else {
            val view = host.layoutInflater.inflate(2131558851, parent, false)
            // The child view is only checked for presence, and the binding keeps the root
            // FrameLayout in both of its slots.
            if (ViewBindings.findChildViewById<View>(view, 2131361889) as Native2StyleView? != null) {
                val binding = FramePairBinding(view as FrameLayout, view)
                BindingViewHolder(binding)
            } else {
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131361889)}")
            }
        }
    }


}
