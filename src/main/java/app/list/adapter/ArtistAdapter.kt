/*
 * Adapts a mixed list of artist rows and ad rows for a RecyclerView, choosing the layout from each
 * ListItem's viewType. View type 0 inflates the artist row and checks its child views one by one.
 * Any other type inflates an ad frame that must contain the native ad view. Binding fills only
 * artist holders, setting the name, track count, an image loaded with Glide and a tap handler
 * carrying the row position. Because the list is shared with the base adapter, the item at a
 * type-0 position has to be an ArtistModel for the cast in onBindViewHolder.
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
import app.feed.ItemEventListener
import app.media3.ArtistModel
import app.recycler.base.BindingViewHolder
import app.ui.ViewClicks
import com.bumptech.glide.Glide
import com.frame.arch.view.shapeview.ShapeConstraintLayout
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.ads.view.Native2StyleView
import ui.binding.DoubleFrameBinding
import com.dormerex.musicplayer.mp3.audio.player.databinding.LayoutArtistItemBinding
import androidx.viewbinding.ViewBindings

class ArtistAdapter(
    host: FragmentActivity,
    private val artists: ArrayList<ListItem>
) : BaseMediaAdapter(host, artists) {

    /** Called with the row position when a artist row is tapped; null ignores taps. */
    @JvmField var onItemClickListener: ((Int) -> Unit)? = null

    /** The rows (artist rows and ad rows) with the tap callback the list fragments give. */
    constructor(host: FragmentActivity, artists: ArrayList<ListItem>, onItemClickListener: ((Int) -> Unit)?) : this(host, artists) {
        this.onItemClickListener = onItemClickListener
    }

    override fun getItemCount(): Int = artists.size

    override fun getItemViewType(position: Int): Int = artists[position].viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binder = (holder as BindingViewHolder<*>).binding
        // Only artist holders are filled; ad frames get no per-position data here.
        when (binder) {
            is LayoutArtistItemBinding -> {
                // The cast relies on every type-0 item in artists being an ArtistModel; any other
                // ListItem with viewType 0 would throw ClassCastException here.
                val artist = artists[position] as ArtistModel

                binder.titleText.text = artist.name
                binder.subtitleText.text = host.getString(R.string.x_songs, artist.trackCount.toString())

                // Glide ties the request to the host activity and shows the playlist placeholder
                // in the cover until the album art arrives.
                Glide.with(host).load(artist.albumArt).placeholder(R.drawable.ic_playlist).into(binder.cover)

                // The listener gets this adapter and the position captured at bind time, so a tap
                // reports the position the row had when it was last bound.
                ViewClicks.bind(binder.content, ItemEventListener(this, position, 1))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val view = host.layoutInflater.inflate(R.layout.layout_artist_item, parent, false)
                val layout = view as ShapeConstraintLayout
                // Holds the id of the view being looked up, so a failure names the missing one
                var missingId = R.id.iv_artist_cover
                val cover = ViewBindings.findChildViewById<ImageFilterView>(view, missingId)
                if (cover != null) {
                    missingId = R.id.iv_artist_more
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) != null) {
                        missingId = R.id.tv_artist
                        val title = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                        if (title != null) {
                            missingId = R.id.tv_count
                            val count = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                            if (count != null) {
                                val binder = LayoutArtistItemBinding(layout, layout, cover, title, count)
                                return BindingViewHolder(binder)
                            }
                        }
                    }
                }
                // Reached when any lookup above returns null; missingId then still names that
                // view, so a layout without tv_artist yields a message naming tv_artist.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> {
                val view = host.layoutInflater.inflate(R.layout.item_double_frame, parent, false)
                // The ad view is only checked for presence; the binding keeps just the root frame.
                if (ViewBindings.findChildViewById<Native2StyleView>(view, R.id.ad_native_view) == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.ad_native_view)
                    )
                }
                val layout = view as FrameLayout
                val binder = DoubleFrameBinding(layout, layout)
                return BindingViewHolder(binder)
            }
        }
    }
}
