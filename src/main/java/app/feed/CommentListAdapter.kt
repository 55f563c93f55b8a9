/*
 * Drives a RecyclerView of comment rows mixed with native ad rows, all read from the one list it
 * shares with BaseMediaAdapter. A page builds it through the secondary constructor, pushes rows
 * with submitList and then notifies the change itself. RecyclerView then calls getItemViewType,
 * onCreateViewHolder and onBindViewHolder. The entity's viewType picks the layout: 0 gets a
 * binding built by hand, and any other value gets an ad binding. Binding fills the texts and
 * cover, wires the row click with its position, and badges unread recent comments near the top.
 */
package app.feed

import android.view.View

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.controller.base.BaseMediaAdapter
import app.music.data.CommentEntity
import app.playlist4.ViewUtils
import app.recycler.base.BindingViewHolder
import app.ui.ViewClicks
import app.util.DateUtils
import com.frame.arch.view.shapeview.ShapeLinearLayout
import com.frame.arch.view.shapeview.ShapeTextView
import images.ImageLoader2
import config.ProcessConfig
import prefs.PreferenceStore
import ui.binding.LayoutCommentItemBinding
import ui.binding.NativeAdBinding
import androidx.viewbinding.ViewBindings

/**
 * items2 is the same list object handed to BaseMediaAdapter, so edits made through submitList are
 * seen by both; the class never copies it.
 */
class CommentListAdapter(host: FragmentActivity,
                         val items2 : ArrayList<CommentEntity>) : BaseMediaAdapter(host, items2) {

    /** Extra action of a row (buying coins for a comment), with the row's position. */
    var onCoinClick: ((CommentEntity, Int) -> Unit)? = null

    /** Built by a page fragment: rows start empty and come in through submitList. */
    constructor(fragment: Fragment, onItemClick: (CommentEntity) -> Unit, onCoinClick: (CommentEntity, Int) -> Unit) :
        this(fragment.requireActivity(), ArrayList()) {
        // The position is mapped to its entity only when a row is selected; getOrNull makes a
        // position that no longer exists, for example after submitList shrank the list, do nothing
        // instead of throwing.
        onPositionSelected = { position -> items2.getOrNull(position)?.let(onItemClick) }
        this.onCoinClick = onCoinClick
    }

    /** Replaces the rows; the caller notifies the change. */
    fun submitList(list: List<CommentEntity>) {
        // Clearing and refilling in place keeps the list object shared with the superclass; since
        // nothing is notified here, the view shows the old rows until the caller notifies.
        items2.clear()
        items2.addAll(list)
    }

    /** Scroll hook of the page: rows are rebound only through the caller's notify, so nothing is pending here. */
    fun onScrolled() {
    }

    override fun getItemCount(): Int {
        return items2.size
    }

    override fun getItemViewType(position: Int): Int {
        // The entity decides the row kind: 0 selects the comment layout in onCreateViewHolder, and
        // any other value selects the native ad layout.
        return items2[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder made by onCreateViewHolder is a BindingViewHolder; bindings other than the
        // comment one, such as ad rows, fall through the when and get nothing bound here.
        when (val binding = (holder as BindingViewHolder<*>).binding) {
            is LayoutCommentItemBinding -> {
                val d = items2[position]
                binding.labelThird.text = d.musicSong
                binding.labelFirst.text = d.content
                ImageLoader2.loadImage(binding.imageFilterView, d.musicCover, 2131232059, 0)
                binding.labelFourth.text = d.userName
                // commentTime is shown as month/day/year, with no time of day.
                val timeText = DateUtils.formatDate(d.commentTime, "MM/dd/yyyy")
                binding.labelSecond.text = timeText


                // Listener
                ViewClicks.setOnClick(binding.shapeRoot, ItemClickListener(this, position, 0))

                // The badge shows only when all three hold: ProcessConfig counts the time as
                // recent, it is later than the stored read time, and the row is at position 0, 1
                // or 2. With nothing stored the read time is 0, so any recent comment qualifies;
                // the same comment at position 3 gets no badge.
                var visible = false
                if (ProcessConfig.isRecent(d.commentTime)) {
                    val recent30d = PreferenceStore.getLong("new_comment_read_time", 0L)
                    if (d.commentTime > recent30d && position < 3) {
                        visible = true
                    }
                }
                ViewUtils.setVisibleIf(binding.shapeText, visible)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                // Inflated without attaching. The lookups below check each required child in a
                // fixed order, and missingId follows the id being checked, so the exception names
                // the first child that is absent.
                val view = host.layoutInflater.inflate(2131558869, parent, false)
                // Id of the first required child view that is missing
                var missingId = 2131362920
                // This icon view is required but not kept in the binding
                if (ViewBindings.findChildViewById<View>(view, 2131362920) as AppCompatImageView? != null) {
                    missingId = 2131362969
                    val imageFilterView = ViewBindings.findChildViewById<View>(view, 2131362969) as ImageFilterView?
                    if (imageFilterView != null) {
                        missingId = 2131363683
                        val labelFirst = ViewBindings.findChildViewById<View>(view, 2131363683) as AppCompatTextView?
                        if (labelFirst != null) {
                            missingId = 2131363684
                            val labelSecond = ViewBindings.findChildViewById<View>(view, 2131363684) as AppCompatTextView?
                            if (labelSecond != null) {
                                missingId = 2131363685
                                val shapeText = ViewBindings.findChildViewById<View>(view, 2131363685) as ShapeTextView?
                                if (shapeText != null) {
                                    missingId = 2131363771
                                    val labelThird = ViewBindings.findChildViewById<View>(view, 2131363771) as AppCompatTextView?
                                    if (labelThird != null) {
                                        missingId = 2131363794
                                        val labelFourth = ViewBindings.findChildViewById<View>(view, 2131363794) as AppCompatTextView?
                                        if (labelFourth != null) {
                                            // The layout root is itself the row container, so it
                                            // must be a ShapeLinearLayout or this cast throws
                                            // ClassCastException.
                                            val shapeRoot = view as ShapeLinearLayout
                                            val bind = LayoutCommentItemBinding(shapeRoot, imageFilterView, labelFirst,
                                                    labelSecond, shapeText, labelThird, labelFourth)
                                            return BindingViewHolder(bind)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; the id is turned into its resource
                // name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                // Every non-zero view type gets an ad binding, not just one particular value.
                return BindingViewHolder(NativeAdBinding.inflate(host.layoutInflater, parent))
            }
        }
    }
}
