/*
 * Shows a RecyclerView list that mixes album rows with ad rows, using each ListItem's own viewType
 * to choose the layout. onCreateViewHolder builds a LayoutAlbumItemBinding for view type 0 and a
 * NativeAdBinding for any other type. onBindViewHolder then fills only album holders, setting the
 * title, track count, cover art and a click handler. The albums list is shared with the base
 * adapter, so each row's viewType must match the object at that position: a type-0 row must hold
 * an AlbumModel or the cast in binding fails.
 */
package app.list.adapter

import folder.ListItem
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.controller.base.BaseMediaAdapter
import app.feed.ItemClickListener
import app.media3.AlbumModel
import app.recycler.base.BindingViewHolder
import app.ui.ViewClicks
import com.frame.arch.view.shapeview.ShapeConstraintLayout
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.databinding.LayoutAlbumItemBinding
import ui.binding.NativeAdBinding
import images.ImageLoader2
import androidx.viewbinding.ViewBindings

class AlbumAdapter(
    host: FragmentActivity,
    private val albums: ArrayList<ListItem>
) : BaseMediaAdapter(host, albums) {

    /** Called with the row position when a album row is tapped; null ignores taps. */
    @JvmField
    var onItemClickListener: ((Int) -> Unit)? = null

    /** The rows (album rows and ad rows) with the tap callback the list fragments give. */
    constructor(host: FragmentActivity, albums: ArrayList<ListItem>, onItemClickListener: ((Int) -> Unit)?) : this(host, albums) {
        this.onItemClickListener = onItemClickListener
    }

    override fun getItemCount(): Int = albums.size

    /**
     * The type comes from the item itself, not from the position, so ad rows can sit anywhere in
     * the list; 0 selects the album layout in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = albums[position].viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are always BindingViewHolder, since onCreateViewHolder builds no other kind; ad
        // holders match no branch below and are left as inflated.
        val binder = (holder as BindingViewHolder<*>).binding
        when (binder) {
            is LayoutAlbumItemBinding -> {
                val album = albums[position] as AlbumModel

                binder.titleText.text = album.title
                // The count is passed as text into the x_songs format, so a trackCnt of 12 is
                // formatted with the argument "12".
                binder.subtitleText.text = host.getString(R.string.x_songs, album.trackCnt.toString())

                ImageLoader2.loadImage(binder.cover, album.coverArt, R.drawable.ic_album, 0)

                // The listener is built with this adapter and the position known at bind time, so
                // the row reports that position when tapped.
                ViewClicks.bind(binder.content, ItemClickListener(this, position, 2))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val view = host.layoutInflater.inflate(R.layout.layout_album_item, parent, false)
                val layout = view as ShapeConstraintLayout
                // Holds the id of the view being looked up, so a failure names the missing one
                var missingId = R.id.iv_album_cover
                val cover = ViewBindings.findChildViewById<ImageFilterView>(view, missingId)
                if (cover != null) {
                    missingId = R.id.iv_album_more
                    // The more icon must exist in the layout, but it is not passed to the binding;
                    // only the root, cover, title and count views are.
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) != null) {
                        missingId = R.id.tv_album
                        val title = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                        if (title != null) {
                            missingId = R.id.tv_count
                            val count = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                            if (count != null) {
                                val binder = LayoutAlbumItemBinding(layout, layout, cover, title, count)
                                return BindingViewHolder(binder)
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> {
                val binder = NativeAdBinding.inflate(host.layoutInflater, parent)
                return BindingViewHolder(binder)
            }
        }
    }
}
