package app.common

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.lifecycle.Observer
import app.actions.SwitchLambda
import app.discover.DiscoverClassicFragment
import app.list.adapter.StorageSummaryAdapter
import app.search.viewmodel.TrackInfoViewModel
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService
import ui.binding.WebPageBinding

/**
 * Shared callback whose body is selected by [kind]; [target] is the object it acts on. It serves as
 * a click listener, a LiveData observer and a task posted to the player thread:
 *  1 DiscoverClassicFragment: the hot songs arrived (observer)
 *  2 SettingMainActivity (any Context): the full-screen intent dialog was confirmed
 *  3 PlaybackService: after a queue or playback change, the widgets are refreshed (player thread)
 *  5 BatchOperateActivity: the playlist's songs arrived (observer; as the other song sources)
 *  7 StorageSummaryAdapter: the middle card was clicked
 *  8 BaseDetailActivity: the row under the songs (shown where the list can be edited) was clicked: add songs
 * 14 WebPageBinding: the retry button was clicked
 * 16 TrackInfoViewModel: the number of tracks in the history arrived (observer)
 */
class ItemClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Unit>, Observer<Any?> {

    override fun onChanged(value: Any?) {
        invoke(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val fragment = target as DiscoverClassicFragment
                // The page's list is replaced, then both adapters redraw from it.
                fragment.items.clear()
                (value as List<app.playlist3.OnlineSong?>?)?.let { fragment.items.addAll(it.filterNotNull().map(app.playlist3.PlaylistItemMapper::toTrack)) }
                fragment.headerAdapter.value.notifyDataSetChanged()
                fragment.footerAdapter.value.notifyDataSetChanged()
            }
            2 -> {
                val activity = target as android.content.Context
                // Opens the system page where this app may be allowed full-screen intents.
                val intent = Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT)
                    .setData(Uri.parse("package:" + activity.packageName))
                try {
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                val service = target as PlaybackService
                service.smallWidget.refresh(service)
                service.recordWidget.refresh(service)
                service.classicWidget.refreshWidget(service)
            }
            5 -> SwitchLambda(target, 7).invoke(value)
            7 -> {
                value as View
                (target as StorageSummaryAdapter).listener?.invoke(2)
            }
            8 -> (target as app.detail.BaseDetailActivity<*>).loadContent()
            14 -> {
                val binding = target as WebPageBinding
                // The error page is hidden and the page loads again.
                binding.emptyState.root.visibility = View.GONE
                binding.webView.visibility = View.VISIBLE
                binding.webView.reload()
            }
            16 -> {
                val viewModel = target as TrackInfoViewModel
                // The history's total size is its number of tracks; the tab shows it as its count
                // label.
                val count = (value as Number?)?.toLong() ?: 0L
                viewModel.lastUpdateTime = System.currentTimeMillis()
                viewModel.songCount = count
                viewModel.messageLiveData.value = count.toString()
            }
        }
    }
}
