/*
 * Shows the reply rows of a comment, mixed with native ad rows, from the list it shares with
 * BaseMediaAdapter. The caller replaces rows with submitList and notifies RecyclerView; each
 * entity's viewType then picks the layout, 0 for a reply and any other value for an ad. Binding a
 * reply writes a formatted name into a coloured badge and fills in the content, user name and
 * date. It also wires the row click with its position. Unlike the comment list, no item or coin
 * callbacks and no unread badge are set up here.
 */
package app.feed

import android.view.View

import android.graphics.Color
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.controller.base.BaseMediaAdapter
import app.music.data.CommentEntity
import app.playlist4.ConfigConstants
import app.recycler.base.BindingViewHolder
import app.ui.ViewClicks
import app.util.DateUtils
import com.frame.arch.view.shapeview.ShapeLinearLayout
import com.frame.arch.view.shapeview.ShapeTextView
import ui.binding.LayoutCommentChildItemBinding
import ui.binding.NativeAdBinding
import androidx.viewbinding.ViewBindings

class CommentReplyAdapter(host: FragmentActivity,
                          val items3 : ArrayList<CommentEntity>) : BaseMediaAdapter(host, items3) {

    /** Replaces the rows; the caller notifies the change. */
    fun submitList(list: List<CommentEntity>) {
        // Edits the shared list in place; nothing is redrawn until the caller notifies.
        items3.clear()
        items3.addAll(list)
    }

    override fun getItemCount(): Int {
        return items3.size
    }

    override fun getItemViewType(position: Int): Int {
        // 0 selects the reply layout, and any other value selects the ad layout.
        return items3[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Ad bindings fall through the when without being bound.
        when (val binding = (holder as BindingViewHolder<*>).binding) {
            is LayoutCommentChildItemBinding -> {
                val d = items3[position]
                // The badge text is derived from the user name by ConfigConstants.formatName,
                // while the full name still goes into labelThird below.
                val s = ConfigConstants.formatName(d.userName)

                binding.shapeText.run {
                    text = s
                    val shapeBuilder = getBuilder()
                    // Badge colour cycles with row position, not with the user: position 4 gives 4
                    // % 3 = 1, the second colour, so positions 1, 4 and 7 share it. The builder is
                    // fetched, changed and passed back through setBuilder.
                    shapeBuilder.solidColor = Color.parseColor(listOf("#04C8B7", "#FFCA0A", "#0089AF")[position % 3])
                    setBuilder(shapeBuilder)
                }

                binding.labelFirst.text = d.content
                binding.labelThird.text = d.userName
                val timeText = DateUtils.formatDate(d.commentTime, "MM/dd/yyyy")
                binding.labelSecond.text = timeText

                // Listener
                ViewClicks.setOnClick(binding.shapeRoot, ItemClickListener(this, position, 0))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                // Required children are checked in order, missingId tracks the one being looked
                // up, and the first null ends in the exception below.
                val view = host.layoutInflater.inflate(2131558868, parent, false)
                // Id of the first required child view that is missing
                var missingId = 2131363683
                val labelFirst = ViewBindings.findChildViewById<View>(view, 2131363683) as AppCompatTextView?
                if (labelFirst != null) {
                    missingId = 2131363684
                    val labelSecond = ViewBindings.findChildViewById<View>(view, 2131363684) as AppCompatTextView?
                    if (labelSecond != null) {
                        missingId = 2131363793
                        val shapeText = ViewBindings.findChildViewById<View>(view, 2131363793) as ShapeTextView?
                        if (shapeText != null) {
                            missingId = 2131363794
                            val labelThird = ViewBindings.findChildViewById<View>(view, 2131363794) as AppCompatTextView?
                            if (labelThird != null) {
                                // The root must be a ShapeLinearLayout or this cast throws
                                // ClassCastException.
                                val shapeRoot = view as ShapeLinearLayout
                                val bind = LayoutCommentChildItemBinding(shapeRoot, labelFirst, labelSecond,
                                        shapeText, labelThird)
                                return BindingViewHolder(bind)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                // Any non-zero view type inflates an ad binding.
                return BindingViewHolder(NativeAdBinding.inflate(host.layoutInflater, parent))
            }
        }
    }
}
