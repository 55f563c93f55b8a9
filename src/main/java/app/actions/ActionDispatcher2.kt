/*
 * Turns one untyped argument into a UI, navigation, playback or data action, choosing among
 * twenty-one branches by the immutable kind (0 to 19, with any other value handled as the last
 * branch). Each branch casts both the argument and the captured target to the concrete types it
 * expects, so a dispatcher must be built with the target that matches its kind and called with the
 * matching argument. Most branches return Unit; kind 5 returns the DAO lookup result. Apart from
 * target and kind, the class keeps no state of its own.
 */
package app.actions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.coroutineScope
import android.content.Intent
import android.database.Cursor
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.media3.ArtistModel
import androidx.lifecycle.lifecycleScope
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.ArtistDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.BatchOperateActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.FolderDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity
import com.dormerex.musicplayer.mp3.audio.player.function.main.fragment.MiniPlayerFragment
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.LyricsEditActivity
import com.dormerex.musicplayer.mp3.audio.player.function.setting.FeedbackActivity
import com.dormerex.musicplayer.mp3.audio.player.function.space.MusicSpaceActivity
import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity
import com.dormerex.musicplayer.mp3.audio.player.function.splash.activity.NetworkGuideActivity
import app.list.adapter.SelectionHeaderAdapter
import ads.delegate.PageInterDelegate as InterstitialAds
import app.ads2.AdConfigCache
import analytics.Analytics
import batchops.BatchOperateCoroutine
import ui.binding.ShapeTextLabelBinding
import ui.binding.WebViewPageBinding
import callbacks.DialogCallback
import consent.ConsentStatus
import app.controller.base.BaseControllerActivity
import app.controller.base.MediaScanTask
import app.ui.dialog.MessageDialog as ConfirmDialog
import app.ui.dialog.MessageDialog
import app.feed.PlaylistAdapter
import app.folder.ArtistListFragment
import app.folder.PlaylistFragment
import app.callbacks.CallbackAction
import app.callbacks.MultiActionCallback
import androidx.core.os.bundleOf
import app.song.tasks.SaveLyricsCoroutine
import app.media3.GenreModel
import app.media3.TrackRecord
import app.discover.NewsFragment
import app.playlist4.PlayerUtils
import app.playlist4.getHistoryDao as getMusicDao
import androidx.media3.session.MediaController
import songmenu.OptionDialog
import app.lyrics2.SongOperateDialog
import app.lyrics2.AddPlaylistDialog as TrackListDialog
import app.files.SpaceViewModel
import app.ui.UiUtils
import app.util.AnalyticsLogger
import feedback.FeedbackOption
/** Single-argument callback whose behaviour is chosen by [kind]. */
class ActionDispatcher2(val target: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * Any mismatch between kind, target type and argument type shows up here as a
     * ClassCastException; a kind outside 0 to 19 falls through to the lyrics-saving else branch.
     */
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                it as View
                // Kind 0 runs with a View argument, hides the loading bar and lets the web view
                // size itself to its content.
                val binding = target as WebViewPageBinding
                binding.progressBar.visibility = View.GONE
                val webView = binding.webView
                val layoutParams = webView.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // The params object is assigned back because changing its height field alone does
                // not trigger a new layout pass; setLayoutParams does.
                webView.layoutParams = layoutParams
                Unit
            }
            1 -> {
                it as View
                Analytics.logEvent("discover_classic_90_click", null)
                (target as PlaylistAdapter).launchDetail(4)
                Unit
            }
            2 -> {
                it as View
                // Kind 2 resets the paging state (cursor and hasMore) before asking the fragment
                // to load again; when viewModel4 is null, only hasMore is reset.
                val fragment = target as NewsFragment
                val listViewModel = fragment.viewModel4
                if (listViewModel != null) {
                    listViewModel.newsCursor = ""
                }
                fragment.hasMore = true
                fragment.loadMoreData(true, true)
                Unit
            }
            3 -> {
                val success = it as Boolean
                val activity = target as FeedbackActivity
                // Takes the first FeedbackOption whose selected flag is set; with none selected,
                // the event is logged with a null value.
                val option = activity.items.filterIsInstance<FeedbackOption>().firstOrNull { option -> option.selected }
                AnalyticsLogger.logEvent("feedback_issue_count", if (option != null) activity.getString(option.labelRes) else null)
                // On success the confirmation dialog's positive button routes back through
                // CallbackAction(activity, 0); on failure only a toast is shown.
                if (success) {
                    val dialog = ConfirmDialog(activity)
                    dialog.showSubtitle(2131952638)
                    (dialog.binding as ui.binding.ShapeTextPairBinding).titleText.setText(2131952661)
                    (dialog.binding as ui.binding.ShapeTextPairBinding).titleText.visibility = View.VISIBLE
                    dialog.setPositiveButton(2131951913, CallbackAction(activity, 0) as () -> Unit)
                    dialog.show()
                } else {
                    UiUtils.showToast(activity, activity.getString(2131952660))
                }
                Unit
            }
            4 -> {
                val position = it as Int
                val activity = target as MusicSpaceActivity
                // position must be a valid index into the view model's items; the section's
                // eventName is logged before any ad logic.
                val section = (activity.getViewModel() as SpaceViewModel).items[position]
                AnalyticsLogger.logEvent(section.eventName)
                val placement = AdConfigCache.findWrapper("storage_inter")
                // Without a "storage_inter" placement nothing follows the event log, because the
                // callback that acts on the section is handed only to the interstitial show call.
                if (placement != null) {
                    val callback = MultiActionCallback(1, activity, section)
                    InterstitialAds.show(activity, placement, callback)
                }
                Unit
            }
            5 -> {
                val tracks = it as List<*>
                val dao = getMusicDao(target as MyApp)
                // Maps each TrackRecord to its id in list order and returns the DAO result, so the
                // caller gets a value rather than Unit; a non-TrackRecord element throws.
                dao.getTracksByIds(tracks.map { track -> (track as TrackRecord).id })
            }
            6 -> {
                it as View
                val activity = target as BatchOperateActivity
                // Launched in the activity's lifecycleScope, so the batch coroutine is cancelled
                // when the activity is destroyed.
                activity.lifecycleScope.launch(block = BatchOperateCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            7 -> {
                val finished = it as Boolean
                // Only a true result closes the folder screen; false leaves it open.
                if (finished) {
                    (target as FolderDetailActivity).finish()
                }
                Unit
            }
            8 -> {
                it as View
                (target as SelectionHeaderAdapter).onItemClickListener?.invoke(3)
                Unit
            }
            9 -> {
                it as View
                (target as OptionDialog).onOptionClick()
                Unit
            }
            10 -> {
                it as View
                val dialog = target as SongOperateDialog
                val track = dialog.song
                // With no song the click is ignored; otherwise the new dialog's songs list is
                // cleared and refilled with just this track, so it acts on a single item.
                if (track != null) {
                    val callback = DialogCallback(dialog, 9)
                    val listDialog = TrackListDialog(dialog.hostActivity, callback)
                    val selected = listOf(track)
                    val tracks = listDialog.songs
                    tracks.clear()
                    tracks.addAll(selected)
                    listDialog.show()
                }
                Unit
            }
            11 -> {
                // A null consent status is ignored; a non-null one triggers the ad only when the
                // activity's mConsent flag is set.
                if (it as ConsentStatus? == null) {
                    Unit
                } else {
                    val activity = target as SplashActivity
                    if (activity.mConsent) {
                        activity.showAdIfReady()
                    }
                    Unit
                }
            }
            12 -> {
                val position = it as Int
                val fragment = target as ArtistListFragment
                // items[position] must be an ArtistModel; its id travels to the detail screen
                // under "key_artist_id".
                val artistId = (fragment.items[position] as ArtistModel).id
                val pairs = arrayOf<Pair<String, Any?>>(Pair("key_artist_id", artistId))
                val context = fragment.context
                // A detached fragment has no context, so navigation is skipped.
                if (context != null) {
                    context.startActivity(
                        Intent(context, ArtistDetailActivity::class.java).putExtras(bundleOf(*pairs))
                    )
                }
                Unit
            }
            13 -> {
                it as View
                (target as PlaylistFragment).onItemClick(1)
                Unit
            }
            14 -> {
                it as View
                (target as NetworkGuideActivity).finish()
                Unit
            }
            15 -> {
                // The count is sent as its decimal string, e.g. 7 becomes "7", to the badge of tab
                // 1.
                val count = (it as Int).toString()
                (target as MainActivity).setTabBadge(1, count)
                Unit
            }
            16 -> {
                val player = it as MediaController
                // Floats keep the ratio from truncating: position 30000 ms over duration 120000 ms
                // gives 0.25 × 100 = 25 percent, where integer division would give 0.
                val duration = player.duration.toFloat()
                val position = player.currentPosition.toFloat()
                val fragment = target as MiniPlayerFragment
                // Both values are read before launching; the bar update runs in the fragment's
                // lifecycleScope, which dispatches on the main thread.
                fragment.lifecycleScope.launch { fragment.binding.progress.setProgress((position / duration * 100).toInt()) }
                Unit
            }
            17 -> {
                it as View
                val dialog = target as MessageDialog
                // The dialog is dismissed before the optional negative callback runs.
                dialog.dismiss()
                dialog.onNegativeClick?.invoke()
                Unit
            }
            18 -> {
                val cursor = it as Cursor
                // Called once per cursor row; each row with a non-empty name appends one
                // GenreModel to the target list.
                val id = cursor.getLong(cursor.getColumnIndex("_id"))
                val name = cursor.getString(cursor.getColumnIndex("name"))
                if (name != null && name.length != 0) {
                    val createdAt = System.currentTimeMillis()
                    val updatedAt = System.currentTimeMillis()
                    // Both timestamps are taken at insertion time; the other fields get fixed
                    // values.
                    val genre = GenreModel(id, name, 0, "", 1, createdAt, updatedAt, "", "", "", "", "")
                    @Suppress("UNCHECKED_CAST")
                    (target as ArrayList<GenreModel>).add(genre)
                }
                Unit
            }
            19 -> {
                val player = it as MediaController
                val activity = target as BaseControllerActivity<*, *>
                // The scan starts only when no media item is loaded and PlayerUtils.enabled is
                // still false; setting the flag first keeps later calls from starting another
                // scan.
                if (!PlayerUtils.enabled && player.currentMediaItem == null) {
                    PlayerUtils.enabled = true
                    val task = MediaScanTask(activity, player, activity)
                    // Keep the scan off the main thread
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        // On the main thread the task runs on a new thread; on any other thread it
                        // runs inline on the caller.
                        Thread { task.invoke() }.start()
                    } else {
                        task.invoke()
                    }
                }
                Unit
            }
            else -> {
                it as View
                val activity = target as LyricsEditActivity
                // The else branch saves lyrics in a coroutine tied to the activity's lifecycle.
                activity.lifecycleScope.launch { SaveLyricsCoroutine(activity).invokeSuspend() }
                Unit
            }
        }
    }
}
