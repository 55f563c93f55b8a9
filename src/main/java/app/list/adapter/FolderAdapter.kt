/*
 * Presents a list that mixes folder rows and ad rows in a RecyclerView, taking each row's layout
 * from the viewType stored on its ListItem. For view type 0, onCreateViewHolder inflates the
 * folder row, checks four child views in a fixed order and wraps the result in a
 * LayoutFolderItemBinding. Other types get an ad frame whose native ad view must be present.
 * onBindViewHolder then writes the folder title and track count and attaches a RowClickAction
 * holding this adapter and the position, leaving ad rows untouched. The list is also passed to the
 * base adapter, so both see the same rows.
 */
package app.list.adapter

import folder.ListItem
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.controller.base.BaseMediaAdapter
import app.recycler.base.BindingViewHolder
import app.tracklist.RowClickAction
import app.ui.ViewClicks
import com.frame.arch.view.shapeview.ShapeConstraintLayout
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.ads.view.Native2StyleView
import ui.binding.FrameDualBinding
import com.dormerex.musicplayer.mp3.audio.player.databinding.LayoutFolderItemBinding
import folder.Folder
import androidx.viewbinding.ViewBindings

class FolderAdapter(
    host: FragmentActivity,
    private val folders: ArrayList<ListItem>
) : BaseMediaAdapter(host, folders) {

    /** Called with the row position when a folder row is tapped; null ignores taps. */
    var onItemClickListener: ((Int) -> Unit)? = null

    /** The rows (folder rows and ad rows) with the tap callback the list fragments give. */
    constructor(host: FragmentActivity, folders: ArrayList<ListItem>, onItemClickListener: ((Int) -> Unit)?) : this(host, folders) {
        this.onItemClickListener = onItemClickListener
    }

    override fun getItemCount(): Int = folders.size

    /**
     * 0 picks the folder row layout; any other value picks the ad frame.
     */
    override fun getItemViewType(position: Int): Int = folders[position].viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binder = (holder as BindingViewHolder<*>).binding
        when (binder) {
            is LayoutFolderItemBinding -> {
                // A type-0 item that is not a Folder fails this cast.
                val folder = folders[position] as Folder

                binder.titleView.text = folder.title
                // The track count goes into the x_songs string as text, so 7 tracks are formatted
                // with "7".
                binder.subtitleView.text = host.getString(R.string.x_songs, folder.trackCount.toString())

                // Taps on the first layout report the position the row had when it was bound.
                ViewClicks.bind(binder.firstLayout, RowClickAction(this, position, 1))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val view = host.layoutInflater.inflate(R.layout.layout_folder_item, parent, false)
                val layout = view as ShapeConstraintLayout
                // Holds the id of the view being looked up, so a failure names the missing one
                var missingId = R.id.iv_folder_cover
                // The cover must exist, but it is neither kept nor loaded; the binding gets no
                // image view.
                if (ViewBindings.findChildViewById<ImageFilterView>(view, missingId) != null) {
                    missingId = R.id.iv_folder_more
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) != null) {
                        missingId = R.id.tv_folder
                        val title = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                        if (title != null) {
                            missingId = R.id.tv_count
                            val count = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                            if (count != null) {
                                val binder = LayoutFolderItemBinding(layout, layout, title, count)
                                return BindingViewHolder(binder)
                            }
                        }
                    }
                }
                // Thrown when a lookup fails; missingId names the first absent view, in the order
                // cover, more icon, title, count.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> {
                val view = host.layoutInflater.inflate(R.layout.item_frame_dual, parent, false)
                if (ViewBindings.findChildViewById<Native2StyleView>(view, R.id.ad_native_view) == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.ad_native_view)
                    )
                }
                val layout = view as FrameLayout
                // The ad frame is passed as both the root and the frame, so the same view is given
                // twice.
                val binder = FrameDualBinding(layout, layout)
                return BindingViewHolder(binder)
            }
        }
    }
}
