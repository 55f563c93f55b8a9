/*
 * Routes one callback shape to many UI and data actions. Each instance pairs a receiver with an
 * id, and invoke casts the receiver and the argument to the types that id expects, then runs the
 * matching branch. The id chosen at construction therefore fixes both the receiver type and the
 * argument type, and a mismatch fails with ClassCastException inside invoke. Most branches return
 * Unit. Some return a value the caller uses: a track lookup, the result of a lyric offset change,
 * a Boolean match, or null from a preference edit block.
 */
package app.base

import androidx.lifecycle.MutableLiveData
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.model.AdConfig
import app.dialog.OptionDialog
import app.discover.CommentFragment
import app.fsi.FsiHelper
import app.fsi.FsiJob
import app.folder.SongFragment as HomeFragment
import app.list.adapter.ToggleRowAdapter as ActionHeaderAdapter
import app.lyrics2.AddPlaylistDialog
import app.lyrics2.PlaylistNameDialog
import app.lyrics2.SongCardHolder as SongOperateDialog
import app.media3.TrackModel as Song
import app.music.data.CommentEntity
import app.playlist3.OnlineSong
import app.playlist3.PlaylistItemMapper
import app.playlist4.PlaylistUtils
import app.records.DailyRecordStore
import app.selection.SimpleListFragment
import app.song.tasks.RemoveIgnoredFolderAction
import repository.SongRepository
import prefs.PreferenceStore
import app.ui.dialog.MessageDialog
import app.util.AnalyticsLogger
import androidx.datastore.preferences.core.MutablePreferences as b_2
import androidx.datastore.preferences.core.Preferences
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.ads.activity.ForegroundAdActivity
import com.dormerex.musicplayer.mp3.audio.player.function.find.activity.CommentDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.fsi.activity.TodayFsiActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.BatchOperateActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others.ClassicPlaylistDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others.HotPlaylistDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others.TodayPlaylistDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others.ULikePlaylistDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.ScannerIgnoreFolderActivity
import com.dormerex.musicplayer.mp3.audio.player.function.splash.activity.EraMusicActivity
import com.dormerex.musicplayer.mp3.audio.player.views.lyrics.LyricViewX
import kotlinx.coroutines.launch
import androidx.core.os.bundleOf
import ui.binding.NowPlayingBinding
import app.media3.TrackModel

/** Shared callback whose behaviour is selected by [id] and applied to [receiver]. */
class ActionDispatcher2(val receiver: Any, val id: Int) : (Any?) -> Any? {

    /**
     * Every branch casts p1 and receiver without checking, so callers must pass the types their id
     * expects; generic casts on lists and preference keys are why the unchecked warning is
     * suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                // A null message is dropped; otherwise it is posted to the host activity's status
                // view model, which does nothing when the host is not a BaseViewBindingActivity.
                val message = p1 as String?
                if (message != null) {
                    (receiver as BaseFragment<*, *>).getActivityViewModel()?.message?.postValue(message)
                }
                Unit
            }
            1 -> {
                AnalyticsLogger.logRemoteEvent("comments_songs_click")
                val activity = receiver as CommentDetailActivity
                // findSong runs in the activity's lifecycle scope, so it is cancelled when the
                // activity is destroyed.
                activity.lifecycleScope.launch { activity.findSong() }
                Unit
            }
            2 -> {
                val comments = p1 as List<CommentEntity>?
                val fragment = receiver as CommentFragment
                // The loading flag, the message and the refresh spinner are cleared before the
                // list is filled, so they reset even when the result is empty.
                fragment.loading = false
                fragment.viewModel3?.showMessage(null, false)
                fragment.mViewBind.refreshLayout.setRefreshing(false)
                val hasMore = fragment.hasMore
                val items = fragment.items
                // When hasMore is set, the list is rebuilt from scratch with two placeholder rows;
                // otherwise the new comments are appended to the rows already there. In both paths
                // a null comments list throws at !!.
                if (hasMore) {
                    items.clear()
                    // Placeholder entries that mark native ad slots in the list.
                    val firstAd = CommentEntity()
                    firstAd.flag = 1
                    firstAd.placement = "home_list_native"
                    // The second insert runs on the list that already holds the first placeholder,
                    // so position 15 is counted with that entry included.
                    val withFirstAd = PlaylistUtils.insertItemAt(comments!!, firstAd, 4)
                    val secondAd = CommentEntity()
                    secondAd.flag = 1
                    secondAd.placement = "home_list_native2"
                    items.addAll(PlaylistUtils.insertItemAt(withFirstAd, secondAd, 15))
                } else {
                    items.addAll(comments!!)
                }
                fragment.adapter.notifyDataSetChanged()
                // With no rows the header bar is shown (View.VISIBLE is 0) with an icon; otherwise
                // it is hidden (View.GONE is 8).
                if (items.isEmpty()) {
                    fragment.mViewBind.headerBar.rootLayout.setVisibility(0)
                    fragment.mViewBind.headerBar.iconImage.setImageResource(2131231454)
                } else {
                    fragment.mViewBind.headerBar.rootLayout.setVisibility(8)
                }
                Unit
            }
            3 -> {
                val activity = receiver as TodayFsiActivity
                // The showing flag is cleared before the task is removed, and FsiJob is launched
                // on the application scope so it keeps running after this activity has finished.
                FsiHelper.isShowing = false
                activity.finishAndRemoveTask()
                val app = MyApp.instance
                app.appScope.launch(block = FsiJob(2, null))
                Unit
            }
            4 -> {
                // Returns the DAO lookup result, or null when musicDao is null; a null id throws
                // at !!.
                val songId = p1 as Long?
                (receiver as SongRepository).musicDao?.getTrackById(songId!!)
            }
            5 -> {
                val activity = receiver as BatchOperateActivity
                // Only rows marked select contribute, and their tracks lists are joined in row
                // order; two selected rows with 3 and 2 tracks give 5 songs.
                val selected = activity.songList.filter { it.select }
                val songs = selected.map { it.tracks }.flatten()
                val dialog = AddPlaylistDialog(activity, null)
                val dialogSongs = dialog.songs
                // The dialog's list is cleared and refilled before show, so it holds exactly the
                // selected tracks.
                dialogSongs.clear()
                dialogSongs.addAll(songs)
                dialog.show()
                Unit
            }
            6 -> {
                val dialog = receiver as OptionDialog
                // Dismisses first, then hands the stored result to onResult if a listener is set.
                dialog.dismiss()
                dialog.onResult?.invoke(dialog.result)
                Unit
            }
            7 -> {
                val songs = p1 as List<OnlineSong>
                val activity = receiver as TodayPlaylistDetailActivity
                // Only a non-empty result updates the header and replaces onlineSongs; an empty
                // result leaves the earlier online rows in place.
                if (songs.isNotEmpty()) {
                    activity.songsHeader.value.isLoading = false
                    val headerAdapter = activity.songsHeader
                    headerAdapter.value.text = activity.getString(2131952125)
                    headerAdapter.value.notifyDataSetChanged()
                    var items = songs.map { PlaylistItemMapper.toPlaylistItem(it) }
                    val localSongs = activity.localSongs
                    // Placeholder entries that mark native ad slots after the local songs.
                    val firstAdPosition = 4 - localSongs.size
                    if (firstAdPosition > 0) {
                        val ad = Song(
                            0L, 0L, "", "", "", 0, "", "", "", 0, null, "", 0L, 0L, 0L, 0, 0L, 0, 0, 0,
                            0, 1, System.currentTimeMillis(), System.currentTimeMillis(), "", "", "", "", ""
                        )
                        ad.flag = 1
                        ad.placement = "subpage_list_native"
                        ad.colorRes = 2131099771
                        items = PlaylistUtils.insertItemAt(items, ad, firstAdPosition)
                    }
                    val secondAdPosition = 15 - localSongs.size
                    if (secondAdPosition > 0) {
                        val ad = Song(
                            0L, 0L, "", "", "", 0, "", "", "", 0, null, "", 0L, 0L, 0L, 0, 0L, 0, 0, 0,
                            0, 1, System.currentTimeMillis(), System.currentTimeMillis(), "", "", "", "", ""
                        )
                        ad.flag = 1
                        ad.placement = "subpage_list_native2"
                        ad.colorRes = 2131099771
                        items = PlaylistUtils.insertItemAt(items, ad, secondAdPosition)
                    }
                    val onlineSongs = activity.onlineSongs
                    onlineSongs.clear()
                    onlineSongs.addAll(items)
                    activity.songAdapter.value.notifyDataSetChanged()
                }
                // The empty state is judged from both lists after the update, so it stays correct
                // when the online result was empty.
                if (activity.localSongs.isEmpty() && activity.onlineSongs.isEmpty()) {
                    activity.showEmpty(true)
                } else {
                    activity.showEmpty(false)
                }
                // A pending play request is used once: the flag is cleared before playSong, and an
                // empty key skips it. The track passed on is blank except for key, name and
                // source.
                if (activity.pendingPlay && activity.pendingSongKey.length > 0) {
                    activity.pendingPlay = false
                    val song = Song(
                        0L, 0L, "", "", "", 0, "", "", "", 0, null, "", 0L, 0L, 0L, 0, 0L, 0, 0, 0, 0,
                        1, System.currentTimeMillis(), System.currentTimeMillis(), "", "", "", "", ""
                    )
                    song.songKey = activity.pendingSongKey
                    song.songName = activity.pendingSongName
                    song.songSource = activity.pendingSongSource
                    activity.playSong(song)
                }
                Unit
            }
            8 -> {
                (receiver as ActionHeaderAdapter).onItemClickListener?.invoke(0)
                Unit
            }
            9 -> {
                val items = p1 as List<TrackModel>
                // Sorts with WavLastComparator before display. The empty view and the list are
                // toggled opposite each other, so exactly one of them is visible.
                val sorted = items.sortedWith(SimpleListFragment.WavLastComparator<TrackModel>())
                val fragment = receiver as SimpleListFragment
                fragment.items.clear()
                fragment.items.addAll(sorted)
                fragment.adapter.notifyDataSetChanged()
                fragment.mViewBind.emptyView.setVisibility(if (sorted.isEmpty()) 0 else 8)
                fragment.mViewBind.listView.setVisibility(if (!sorted.isEmpty()) 0 else 8)
                Unit
            }
            10 -> {
                // Returns whatever onOffsetChanged returns; p1 must be a non-null Float or the
                // cast throws.
                LyricViewX.onOffsetChanged(receiver as LyricViewX, p1 as Float)
            }
            11 -> {
                val dialog = receiver as SongOperateDialog
                dialog.dismiss()
                // Dismisses first, then reports option 1 to onClick if a listener is set.
                dialog.onClick?.invoke(1)
                Unit
            }
            12 -> {
                val name = p1 as String?
                val dialog = receiver as PlaylistNameDialog
                // Submission runs as SubmitJob in the dialog's lifecycle scope, and the name may
                // be null.
                dialog.lifecycleScope.launch(block = PlaylistNameDialog.SubmitJob(dialog, name, null))
                Unit
            }
            13 -> {
                val position = p1 as Int
                val fragment = receiver as HomeFragment
                // Positions 0 to 3 log a matching event and open the Today, Hot, Classic and ULike
                // playlist screens; any other position does nothing. Each screen gets an empty
                // extras bundle, and nothing starts when the fragment has no context.
                when (position) {
                    0 -> {
                        AnalyticsLogger.logRemoteEvent("home_daily_click")
                        val pairs = arrayOf<Pair<String, Any?>>()
                        val context = fragment.context
                        if (context != null) {
                            context.startActivity(
                                Intent(context, TodayPlaylistDetailActivity::class.java)
                                    .putExtras(bundleOf(*pairs))
                            )
                        }
                    }
                    1 -> {
                        AnalyticsLogger.logRemoteEvent("home_langhot_click")
                        val pairs = arrayOf<Pair<String, Any?>>()
                        val context = fragment.context
                        if (context != null) {
                            context.startActivity(
                                Intent(context, HotPlaylistDetailActivity::class.java)
                                    .putExtras(bundleOf(*pairs))
                            )
                        }
                    }
                    2 -> {
                        AnalyticsLogger.logRemoteEvent("home_classic_click")
                        val pairs = arrayOf<Pair<String, Any?>>()
                        val context = fragment.context
                        if (context != null) {
                            context.startActivity(
                                Intent(context, ClassicPlaylistDetailActivity::class.java)
                                    .putExtras(bundleOf(*pairs))
                            )
                        }
                    }
                    3 -> {
                        AnalyticsLogger.logRemoteEvent("home_ulike_click")
                        val pairs = arrayOf<Pair<String, Any?>>()
                        val context = fragment.context
                        if (context != null) {
                            context.startActivity(
                                Intent(context, ULikePlaylistDetailActivity::class.java)
                                    .putExtras(bundleOf(*pairs))
                            )
                        }
                    }
                }
                Unit
            }
            14 -> {
                val activity = receiver as EraMusicActivity
                // launchWhenResumed holds StartJob back until the activity is at least resumed.
                activity.lifecycleScope.launchWhenResumed(EraMusicActivity.StartJob(activity, null))
                Unit
            }
            15 -> {
                (receiver as ForegroundAdActivity).finish()
                Unit
            }
            16 -> {
                AnalyticsLogger.logRemoteEvent("home_grant_noticebar_close")
                // The closed state is stored under a fixed preference key, and then 0 is posted to
                // the receiver LiveData so its observers react.
                PreferenceStore.putBoolean("vUI7AH2hi9uwVuemBl0V", true)
                (receiver as MutableLiveData<Int>).postValue(0)
                Unit
            }
            // Returns true only when the pair's second element equals the receiver AdConfig.
            17 -> (p1 as Pair<*, *>).second == receiver as AdConfig
            18 -> {
                // Runs inside a preference edit: p1 is the mutable preferences, and the branch
                // returns null.
                val prefs = p1 as b_2
                val store = receiver as DailyRecordStore
                // Keep only the day sets that contain today and count how many were kept.
                var count = 0L
                // Only Set-valued entries are touched. For example, with three sets where two
                // contain today's day string, those two become one-element sets of today, the
                // third key is removed, and count ends at 2.
                for (entry in prefs.asMap().entries) {
                    if (entry.value is Set<*>) {
                        val key = entry.key as Preferences.Key<Set<String>>
                        val days = entry.value as Set<*>
                        val today = store.formatDay(System.currentTimeMillis())
                        if (days.contains(today)) {
                            prefs.set(key, java.util.Set.of(today))
                            count += 1L
                            continue
                        }
                        prefs.remove(key)
                    }
                }
                val countKey = DailyRecordStore.COUNT_KEY
                // A zero count removes the count key instead of storing 0.
                if (count == 0L) {
                    prefs.remove(countKey)
                } else {
                    prefs.set(countKey, count)
                }
                null
            }
            19 -> {
                val position = p1 as Int
                val activity = receiver as ScannerIgnoreFolderActivity
                // The confirm button carries RemoveIgnoredFolderAction for this position, so
                // nothing is removed until the button is pressed.
                val dialog = MessageDialog(activity)
                dialog.showSubtitle(2131952638)
                dialog.showMessageRes(2131952403)
                dialog.setPositiveButton(2131951913, RemoveIgnoredFolderAction(activity, position))
                dialog.show()
                Unit
            }
            else -> {
                // Every id not handled above lands here. Only a state of 1 clicks the checkbox,
                // toggling it through its normal click path.
                val state = p1 as Int
                if (state == 1) {
                    (receiver as NowPlayingBinding).checkBox.performClick()
                }
                Unit
            }
        }
    }
}
