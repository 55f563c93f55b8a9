/*
 * Lists news stories mixed with native ad rows, reading from the list it shares with
 * BaseMediaAdapter. A page creates it through the secondary constructor, feeds rows with
 * submitList and then notifies the change. Each entity's viewType picks the news layout for 0 and
 * the ad layout for any other value. Binding loads the cover and sets the title. It builds a
 * source line from a localized label plus the last two labels of the story link's host, wires the
 * click with the row position, and marks recent stories in the top three rows.
 */
package app.feed

import android.view.View

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.bridge.formatSourceLabel
import app.controller.base.BaseMediaAdapter
import app.music.data.NewsInfoEntity
import app.playlist4.ViewUtils
import app.recycler.base.BindingViewHolder
import app.ui.ViewClicks
import com.frame.arch.view.shapeview.ShapeTextView
import images.ImageLoader2
import java.net.URI
import config.ProcessConfig
import ui.binding.LayoutNewsItemBinding
import ui.binding.NativeAdBinding
import androidx.viewbinding.ViewBindings

class NewsListAdapter(host: FragmentActivity,
                      val items4 : ArrayList<NewsInfoEntity>) : BaseMediaAdapter(host, items4) {

    /** Built by a page fragment: rows start empty and come in through submitList. */
    constructor(fragment: Fragment, onItemClick: (NewsInfoEntity) -> Unit) : this(fragment.requireActivity(), ArrayList()) {
        // The clicked position is resolved to an entity only at click time; getOrNull ignores a
        // position that is gone after a shorter submitList.
        onPositionSelected = { position -> items4.getOrNull(position)?.let(onItemClick) }
    }

    /** Replaces the rows; the caller notifies the change. */
    fun submitList(list: List<NewsInfoEntity>) {
        // Edits the shared list in place; the caller must notify for the rows to redraw.
        items4.clear()
        items4.addAll(list)
    }

    /** Scroll hook of the page: rows are rebound only through the caller's notify, so nothing is pending here. */
    fun onScrolled() {
    }

    override fun getItemCount(): Int {
        return items4.size
    }

    override fun getItemViewType(position: Int): Int {
        // 0 selects the news layout, and any other value selects the ad layout.
        return items4[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val binding = (holder as BindingViewHolder<*>).binding) {
            is LayoutNewsItemBinding -> {
                val d = items4[position]
                ImageLoader2.loadImage(binding.artworkImage, d.coverImgUrl, 2131099771, 2131232060)
                binding.subtitleText.text = d.title

                // The label is read from resources on every bind and then merged with the domain
                // by formatSourceLabel.
                val source = host.getString(2131952347)
                val url = d.linkUrl
                // Keep only the last two labels of the link's host as the source domain
                val domain = try {
                    // Any exception from parsing, such as URISyntaxException for a malformed link,
                    // is caught below and becomes an empty domain.
                    val uri = URI(url)
                    // This local host shadows the adapter's host activity inside the try. It is
                    // null for a link without an authority, such as a relative one, and that gives
                    // an empty domain.
                    val host = uri.host
                    if (host != null) {
                        val parts = host.split(Regex("\\."))
                        // Trailing empty labels are dropped before picking: a.b.c. splits into a,
                        // b, c and an empty string, the last non-empty index is 2, and the result
                        // is b.c. A one-label host such as a is returned unchanged.
                        val lastIndex = parts.indexOfLast { it.isNotEmpty() }
                        val meaningfulParts = if (lastIndex >= 0) {
                            parts.take(lastIndex + 1)
                        } else {
                            emptyList()
                        }
                        if (meaningfulParts.size >= 2) {
                            val arr = meaningfulParts.toTypedArray()
                            arr[arr.size - 2] + "." + arr[arr.size - 1]
                        } else {
                            host
                        }
                    } else ""
                } catch (e: Exception) {
                    ""
                }

                // formatSourceLabel gets an empty domain when the host is missing or parsing
                // failed.
                val formattedSource = formatSourceLabel(source, domain)
                binding.titleText.text = formattedSource

                // The listener captures the position as it is at bind time.
                ViewClicks.setOnClick(binding.rootLayout, ItemActionListener(this, position, 0))

                var visible = false
                // A null publishTime is passed to isRecent as 0. The top-three rule matches the
                // comment list, but there is no read-time check here.
                d.publishTime.let { time ->
                    if (ProcessConfig.isRecent(time ?: 0L) && position < 3) {
                        visible = true
                    }
                }
                ViewUtils.setVisibleIf(binding.counterText, visible)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val view = host.layoutInflater.inflate(2131558884, parent, false)
                // Id of the first required child view that is missing
                var missingId = 2131362955
                // Required children are checked in order, missingId tracks the one being looked
                // up, and the first null ends in the exception below.
                val artworkImage = ViewBindings.findChildViewById<View>(view, 2131362955) as ImageFilterView?
                if (artworkImage != null) {
                    missingId = 2131363723
                    val titleText = ViewBindings.findChildViewById<View>(view, 2131363723) as AppCompatTextView?
                    if (titleText != null) {
                        missingId = 2131363724
                        val counterText = ViewBindings.findChildViewById<View>(view, 2131363724) as ShapeTextView?
                        if (counterText != null) {
                            missingId = 2131363725
                            val subtitleText = ViewBindings.findChildViewById<View>(view, 2131363725) as AppCompatTextView?
                            if (subtitleText != null) {
                                // The root must be a ConstraintLayout or this cast throws
                                // ClassCastException.
                                val rootLayout = view as ConstraintLayout
                                val bind = LayoutNewsItemBinding(rootLayout, artworkImage, titleText,
                                        counterText, subtitleText)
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
