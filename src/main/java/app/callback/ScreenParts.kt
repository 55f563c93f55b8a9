package app.callback

import androidx.appcompat.widget.AppCompatTextView
import app.home.ShortFragment
import app.home.list.VideoListAdapter
import ui.binding.NativeOrBannerListBinding
import ui.binding.RefreshListBinding

/*
 * Screen parts by the names ClickActionHandler uses: the music space screen's size label (the second
 * text of its header; the first, titleView, shows the item count), and the shorts page's video adapter, which is the adapter of its list
 * (null until one is attached; setting it is done by attaching it to the list).
 */

val NativeOrBannerListBinding.tvSize: AppCompatTextView
    get() = messageView

var ShortFragment.videoListAdapter: VideoListAdapter?
    get() = (getViewBind() as? RefreshListBinding)?.recyclerView?.adapter as? VideoListAdapter
    set(value) {
        (getViewBind() as? RefreshListBinding)?.recyclerView?.adapter = value
    }
