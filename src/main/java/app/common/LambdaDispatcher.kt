/*
 * Implements one Function1 callback whose behaviour is chosen by an integer kind, so a single
 * class can serve many screens. The caller fixes the receiver and kind at construction and later
 * passes one argument to invoke. Each branch casts the receiver, and usually the argument, to the
 * type that kind expects, then updates UI, launches work, logs analytics or dismisses a dialog. A
 * receiver of the wrong type for its kind fails with a ClassCastException at invoke time. Kinds 0
 * and 4 return a computed value and kind 6 returns a string; every other branch returns Unit.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import app.batchoperate.coroutines.PlaylistSongsRefresher
import androidx.core.os.bundleOf
import app.detail.BaseDetailActivity
import app.feed.PlaylistAdapter
import app.files.GroupedListViewModel
import app.folder.SongFragment
import app.home.ShortFragment
import app.home.ShortViewModel
import app.list.adapter.SelectionHeaderAdapter
import app.list.adapter.StorageSummaryAdapter
import app.lyrics2.SongQueueDialog
import app.playlist3.BatchData
import app.playlist4.getHistoryDao
import app.selection.SelectableListFragment
import app.sheet.OptionSheetDialog
import app.ui.dialog.MessageDialog
import app.ui.list.OptionAdapter
import app.util.AnalyticsLogger
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.BatchOperateActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.PlayListDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.main.fragment.MiniPlayerFragment
import com.dormerex.musicplayer.mp3.audio.player.function.setting.FeedbackActivity
import com.dormerex.musicplayer.mp3.audio.player.function.space.MusicSpaceActivity
import com.dormerex.musicplayer.mp3.audio.player.function.splash.activity.MusicSceneActivity
import kotlinx.coroutines.launch
import ui.binding.NativeOrBannerListBinding
import ui.binding.RefreshListBinding

// Shared callback whose body is selected by [kind]; [receiver] is the object the callback acts on.
class LambdaDispatcher(val receiver: Any, val kind: Int) : Function1<Any?, Any?> {
    /**
     * Casts to generic List types check only that the value is a List, because element types are
     * erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(selectedPlaylist: Any?): Any? {
        // Kinds 0 to 17 each have their own branch; any other value, including negatives, treats
        // the receiver as a MessageDialog, dismisses it and then runs its positive-click action if
        // one is set.
        when (kind) {
            // Returns the result of call() instead of Unit.
            0 -> return (receiver as h5.i0_2).call()
            1 -> {
                // The event is logged before the detail screen is launched with argument 3.
                Analytics.logEvent("discover_classic_80_click", null)
                (receiver as PlaylistAdapter).launchDetail(3)
                return Unit
            }
            2 -> {
                val playlists = selectedPlaylist as List<Nothing>
                val a = receiver as FeedbackActivity
                val list = a.items
                // The existing items list is cleared and refilled rather than reassigned, and
                // notifyDataSetChanged then redraws the whole list.
                list.clear()
                a.items.addAll(playlists)
                val adapter = a.adapter as OptionAdapter
                adapter.notifyDataSetChanged()
                return Unit
            }
            3 -> {
                // The cast is nullable, so a null progress is ignored instead of throwing.
                val progress = selectedPlaylist as Int?
                if (progress != null) {
                    val viewBind = (receiver as MusicSpaceActivity).viewBind as NativeOrBannerListBinding
                    viewBind.progressBar.setProgress(progress)
                }
                return Unit
            }
            4 -> {
                val songs = selectedPlaylist as List<Nothing>
                // Returns the DAO result for the given ids rather than Unit; the receiver must be
                // the MyApp instance.
                return getHistoryDao(receiver as MyApp).getTracksByIds(songs)
            }
            5 -> {
                val playlists = selectedPlaylist as List<app.media3.TrackModel>
                val activity = (receiver as BatchOperateActivity)
                // The refresher runs on the activity's lifecycle scope, so it is cancelled when
                // that scope ends; the returned Job is dropped and Unit is returned.
                activity.lifecycleScope.launch(block = PlaylistSongsRefresher(playlists, activity))
            }
            6 -> {
                val mode = selectedPlaylist as Int
                // Builds "label: value" text from e[mode] and g(mode).h(); mode must be accepted
                // by e or the lookup fails.
                return ((receiver as kl.v1_2).e[mode]) + ": " + (receiver as kl.v1_2).g(mode).h()
            }
            // Calls the header's click listener with 2, only if one is set.
            7 -> {
                ((receiver as SelectionHeaderAdapter).onItemClickListener)?.invoke(2)
            }
            8 -> {
                // The argument is a position in displayItems; header rows carry id -1, member rows
                // carry real ids, and groups are matched by title.
                val toggledIndex = selectedPlaylist as Int
                val fragment = receiver as SelectableListFragment
                val stateHolder = fragment.getViewModel() as GroupedListViewModel
                // A position outside displayItems throws here.
                val targetItem = stateHolder.displayItems[toggledIndex]
                val targetId = targetItem.id
                val adapter = fragment.adapter
                val targetGroupTitle = targetItem.title

                if (targetId == -1L) {
                    // A group header was toggled: apply its state to every item of the group
                    targetItem.select = !targetItem.select
                    // Every source group whose first item has the header's title takes the
                    // header's new state; empty groups are skipped because first() would throw.
                    stateHolder.sourceGroups.forEach { originalGroup ->
                        if (originalGroup.isNotEmpty()) {
                            val groupTitle = originalGroup.first().title
                            if (groupTitle == targetGroupTitle) {
                                originalGroup.forEach { it.select = targetItem.select }
                            }
                        }
                    }
                    // The whole list is refreshed because member rows may sit anywhere in
                    // displayItems.
                    adapter.notifyDataSetChanged()
                } else {
                    targetItem.select = !targetItem.select
                    // Only the tapped row is redrawn here; the header row is redrawn below only if
                    // its state changes.
                    adapter.notifyItemChanged(toggledIndex)
                    // Keep the group header selected only while its whole group is selected
                    stateHolder.sourceGroups.forEach { originalGroup ->
                        if (originalGroup.isNotEmpty()) {
                            val originalGroupTitle = originalGroup.first().title
                            if (originalGroupTitle == targetGroupTitle) {
                                // Example: a group of 3 with 2 selected gives false, so a selected
                                // header is cleared; selecting the third gives true and the header
                                // becomes selected.
                                val allSelected = originalGroup.all { it.select }
                                stateHolder.displayItems.forEachIndexed { index, item ->
                                    if (item.id == -1L && item.title == originalGroupTitle) {
                                        if (item.select != allSelected) {
                                            item.select = allSelected
                                            adapter.notifyItemChanged(index)
                                        }
                                        // Returns from the current sourceGroups.forEach lambda, so
                                        // the scan of displayItems stops at the first matching
                                        // header and the next group is checked.
                                        return@forEach
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs after both the header and the item path so the shown count matches the new
                // selection.
                fragment.updateSelectionCount()
            }
            9 -> {
                (receiver as BaseDetailActivity<*>).observeData()
            }
            10 -> {
                // The argument is passed to N together with the last element of a; an empty a
                // makes last() throw.
                val version = selectedPlaylist as ll.i_2
                (receiver as ml.e_2).N((receiver as ml.e_2).a.last(), version)
            }
            11 -> {
                (receiver as SongQueueDialog).dismiss()
            }
            12 -> {
                // Opens PlayListDetailActivity with key_playlist_id fixed at 2; the receiver must
                // be a Context.
                val id = 2L
                val intent = Intent(receiver as Context, PlayListDetailActivity::class.java).apply {
                    putExtras(bundleOf(Pair("key_playlist_id", id)))
                }
                (receiver as Context).startActivity(intent)
            }
            13 -> {
                // The cast fails if the fragment's header adapter is not a StorageSummaryAdapter.
                val headerAdapter = (receiver as SongFragment).headerAdapter as StorageSummaryAdapter
                headerAdapter.notifyDataSetChanged()
            }
            14 -> {
                val activity = receiver as MusicSceneActivity
                // At most two requests are made: counts 0 and 1 pass, leaving the count at 2. The
                // count rises even when nativeAdDelegate is null.
                if (activity.adRequestCount <= 1) {
                    activity.nativeAdDelegate?.requestAd(true)
                    activity.adRequestCount++
                }
            }
            15 -> {
                val dialog = receiver as OptionSheetDialog
                dialog.callback?.let { }
                dialog.dismiss()
            }
            16 -> {
                // The tap is logged first; nothing opens if getBaseActivity() returns null.
                AnalyticsLogger.logRemoteEvent("bottom_click")
                (receiver as MiniPlayerFragment)
                    .getBaseActivity()?.openSongPlayer(true)
            }
            17 -> {
                // The argument is the refreshing state handed to setRefreshing; null is ignored.
                val res = selectedPlaylist as Boolean?
                if (res != null) {
                    val fragment = receiver as ShortFragment
                    val viewModel = fragment.getViewModel() as ShortViewModel
                    // While a folder is open only false is applied, so the spinner can stop but
                    // not start.
                    if (viewModel.currentFolder == null || !res) {
                        val viewBind = fragment.getViewBind() as RefreshListBinding
                        viewBind.refreshLayout.setRefreshing(res)
                        val resultsReady = viewModel.resultsReady.value
                        // The empty view shows only when results are not ready (false or null) and
                        // there are no videos; for example, null with 0 videos shows it and null
                        // with 1 video hides it.
                        viewBind.shapeEmpty
                            .setVisibility(
                                if ((resultsReady == false || resultsReady == null) && viewModel.videos.isEmpty()) View.VISIBLE
                                else View.GONE
                            )
                    }
                }
            }
            else -> {
                (receiver as MessageDialog).dismiss()
                (receiver as MessageDialog).onPositiveClick?.invoke()
            }
        }
        // Branches without their own return end here and return Unit.
        return Unit
    }
}
