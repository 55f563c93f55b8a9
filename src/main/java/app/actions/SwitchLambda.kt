/*
 * Runs one of many small UI and data callbacks, chosen by the fixed kind given at construction, so
 * one SwitchLambda instance always runs the same branch. Each branch casts target to the object it
 * acts on and p1 to the argument it expects; a mismatched type throws ClassCastException. Most
 * branches update views, adapters or view models and return Unit. Branches 5, 6, 9 and 17 return a
 * computed value instead: a DAO query result, a label string, a type-projection string and an
 * ArtistModel or null.
 */
package app.actions

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.function.find.activity.CommentDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.fsi.activity.TodayFsiActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.AlbumDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.BatchOperateActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.FolderDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.PlayListDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.ScannerLoadingActivity
import com.dormerex.musicplayer.mp3.audio.player.function.setting.AboutMeActivity
import com.dormerex.musicplayer.mp3.audio.player.function.setting.SettingMainActivity
import com.dormerex.musicplayer.mp3.audio.player.function.space.MusicSpaceActivity
import com.dormerex.musicplayer.mp3.audio.player.function.splash.activity.MusicSceneActivity
import app.ui.base.BaseViewBindingActivity
import app.controller.base.BaseControllerActivity
import app.controller.base.BaseControllerFragment
import app.controller.base.PlayerAction
import app.dialog.ConfirmDialog
import app.feed.CommentReplyAdapter
import app.feed.PlaylistAdapter
import app.files.GroupedListViewModel
import app.files.SpaceViewModel
import app.folder.AlbumListFragment
import app.home.FindFragment
import app.home.SettingFragment
import app.home.ShortFragment
import app.lyrics2.SongCardHolder
import app.list.adapter.SelectionHeaderAdapter
import app.media3.ArtistModel
import app.media3.TrackModel
import app.media3.AlbumModel
import app.media3.TrackRecord
import app.music.data.CommentEntity
import app.player.vm.PlayerStateViewModel
import app.playlist3.BatchData
import app.playlist4.PlaylistUtils
import app.playlist4.getHistoryDao
import app.selection.SelectableListFragment
import app.tracklist.InfoAdapter
import app.tracklist.TrackAdapter
import app.util.FolderExclusions
import app.playback.TrackInfo
import app.db.CursorUtil
import androidx.sqlite.SQLiteConnection as DatabaseConnection
import analytics.Analytics
import app.media.LabeledItems
import kk.d0_2
import kotlinx.coroutines.launch
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import ui.binding.LibraryScreenBinding
import ui.binding.NativeOrBannerListBinding
import ui.binding.PlaylistBinding
import ui.binding.SettingsAdsBinding
import java.util.Collections
import java.util.HashMap

/** Shared callback that runs one of many small UI and data actions, chosen by [kind]. */
class SwitchLambda(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    /**
     * The value of the matching branch's last expression is the result; any kind outside 0 to 24
     * falls through to the else branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val list = p1 as List<CommentEntity>
            val activity = target as CommentDetailActivity
            // Resets the loading flag and stops the pull-to-refresh spinner before the new page is
            // merged.
            activity.loadingMore = false
            (activity.viewBinding as LibraryScreenBinding).refreshLayout.isRefreshing = false
            // When hasMore is set, the list is replaced rather than appended, and two itemType 1
            // entries tagged with native source names are inserted into it.
            val isDisplayPage = activity.hasMore
            val comments = activity.commentItems
            if (isDisplayPage) {
                comments.clear()
                val artist = CommentEntity().also { 
                    it.itemType = 1
                    it.source = "subpage_list_native"
                }
                val temp = PlaylistUtils.insertItemAt(list, artist, 4)
                val album = CommentEntity().also { 
                    it.itemType = 1
                    it.source = "subpage_list_native2"
                }
                // The second insertion works on the list that already holds the first entry. With
                // 20 loaded comments, the first entry goes to index 4 and the second to index 15
                // of the 21-item list.
                val finalList = PlaylistUtils.insertItemAt(temp, album, 15)
                comments.addAll(finalList)
            } else {
                comments.addAll(list)
            }
            (activity.adapterLazy.value as CommentReplyAdapter).notifyDataSetChanged()
            // An empty result shows the toolbar and hides the refresh layout; otherwise the
            // refresh layout is shown and the toolbar hidden.
            if (comments.isEmpty()) {
                (activity.viewBinding as LibraryScreenBinding).toolbar.root.isVisible = true
                (activity.viewBinding as LibraryScreenBinding).refreshLayout.isVisible = false
            } else {
                (activity.viewBinding as LibraryScreenBinding).toolbar.root.isVisible = false
                (activity.viewBinding as LibraryScreenBinding).refreshLayout.isVisible = true
            }
            Unit
        }
        1 -> {
            val v = p1 as View
            // Logs the click event before opening the detail screen with argument 1.
            Analytics.logEvent("discover_classic_60_click", null)
            (target as PlaylistAdapter).launchDetail(1)
            Unit
        }
        2 -> {
            val result = p1 as Int?
            val resultZero = 0
            // A null result leaves the views unchanged. Zero hides optionThreeText, and any other
            // value shows it as text; for example 3 shows "3".
            result?.let { url ->
                val activity = target as SettingMainActivity
                (activity.viewBinding as SettingsAdsBinding).optionThreeText.isVisible = (url != 0)
                (activity.viewBinding as SettingsAdsBinding).optionThreeText.text = url.toString()
            }
            Unit
        }
        3 -> {
            val index = p1 as Int
            val loadDefaultApps = 0
            val activity = target as TodayFsiActivity
            // Passes the clicked index straight to the activity.
            activity.onTrackClicked(index)
            Unit
        }
        4 -> {
            val value = p1 as Boolean?
            val jsonDefaultValue = MusicSpaceActivity.DEFAULT_ITEM
            // Nothing happens when the emitted value is null; the Boolean's actual value is not
            // read.
            value?.let {
                val activity = target as MusicSpaceActivity
                // The first emission builds the adapter over the view model's items, with a click
                // callback of kind 4, and attaches it to the list. Later emissions only refresh
                // it.
                if (activity.adapter == null) {
                    val musicFiles = (activity.viewModel as SpaceViewModel).items
                    activity.adapter = (InfoAdapter(activity, musicFiles)).also { 
                        it.onItemClickListener = SwitchCallback(activity, 4)
                    }
 
                    (activity.viewBinding as NativeOrBannerListBinding).recyclerView.adapter = activity.adapter
                } else {
                    activity.adapter?.notifyDataSetChanged()
                }
                // The title is the items label, a space and the item count. The label gets one
                // colour and the rest another. With label "Items" and 12 items, the text is "Items
                // 12": the first span covers 0 to 5, and the second covers 5 to 8, the space and
                // the number.
                val text = "${activity.getString(R.string.MySpace_items_space)} ${(activity.viewModel as SpaceViewModel).items.size}"
                val spannable = SpannableString(text)
                spannable.setSpan(
                    ForegroundColorSpan(activity.getColor(R.color.color_666666)),
                    0,
                    activity.getString(R.string.MySpace_items_space).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(activity.getColor(R.color.color_cccccc)),
                    activity.getString(R.string.MySpace_items_space).length,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                (activity.viewBinding as NativeOrBannerListBinding).titleView.text = spannable
            }
            Unit
        }
        5 -> {
            val list = p1 as List<*>
            // Collects each TrackRecord's addedAtEpochMs and passes the list to the history DAO's
            // getTracksByIds; that call's result is this branch's result.
            getHistoryDao(target as MyApp).getTracksByIds(list.map { (it as TrackRecord).addedAtEpochMs })
        }
        6 -> {
            val it = p1 as Int
            (target as LabeledItems).let { items -> "${items.labels[it]}: ${items.entries[it].displayName()}" }
        }
        7 -> {
            val list = p1 as List<*>
            val defaultValue = 0
            val newList = ArrayList<BatchData>()
            // map is run only for its side effect: each TrackModel becomes one BatchData holding a
            // single-element list of itself, plus its id, title, artist and cover.
            list.map { (it as TrackModel).let { audioInfo -> newList.add(BatchData(audioInfo.mediaStoreId, 
                                    Collections.singletonList(audioInfo), audioInfo.title, audioInfo.artist, audioInfo.coverArt)) } }
            (target as BatchOperateActivity).let { activity -> activity.songList.clear()
                            activity.songList.addAll(newList)
                            activity.adapter.notifyDataSetChanged()
                            activity.refreshEmptyState() }
            Unit
        }
        8 -> {
            val it = p1 as Int
            val defaultValue = 0
            val activity = target as FolderDetailActivity
            // Code 3 deletes every TrackModel in the folder and reports completion through a kind
            // 7 callback. Code 4 excludes the folder and finishes after a refresh. Any other code
            // does nothing.
            when (it) {
                3 -> activity.deleteTracks(
                    activity.items.filterIsInstance<TrackModel>(),
                    onDone = SwitchCallback(activity, 7)
                )
                4 -> {
                    // With no folderPath, code 4 neither excludes anything nor finishes.
                    activity.folderPath?.let { it1 ->
                        FolderExclusions.addExcludedFolder(it1)
                        // finishAfterRefresh is started in the activity's lifecycle scope, so it
                        // is cancelled if the activity is destroyed first.
                        activity.lifecycleScope.launch {
                            activity.finishAfterRefresh()
                        }
                    }
                }
            }
            Unit
        }
        9 -> {
            // Renders a type projection the way it is written in source, e.g. "out T" or "*".
            val it = p1 as KTypeProjection
            val companion = d0_2.d
            // A null variance marks a star projection.
            if (it.variance == null) "*" else {
                // When the type is a d0_2, its d(true) text is used; otherwise the type's
                // toString.
                val typeString = (it.type as? d0_2)?.d(true) ?: it.type.toString()
                when (it.variance) {
                    KVariance.INVARIANT -> typeString
                    KVariance.IN -> "in $typeString"
                    KVariance.OUT -> "out $typeString"
                    null -> throw NoWhenBranchMatchedException()
                }
            }
        }
        10 -> {
            val it = p1 as View
            (target as SelectionHeaderAdapter).let { adapter -> adapter.fragment3.let { activity ->
                    if (activity is BaseControllerActivity<*, *>) {
                        activity.runOnController(PlayerAction(TrackInfo.CYCLE, false, activity))
                    }
                }
                adapter.onItemClickListener?.invoke(0) }
            Unit
        }
        11 -> {
            val result = p1 as Boolean?
            result?.let {
                (target as SelectableListFragment).let { fragment ->
                    (fragment.viewBind as PlaylistBinding).topBar.visibility = if ((fragment.viewModel as GroupedListViewModel).sourceGroups.isEmpty()) View.VISIBLE else View.GONE
                    (fragment.viewBind as PlaylistBinding).toolbar.visibility = if (!(fragment.viewModel as GroupedListViewModel).sourceGroups.isEmpty()) View.VISIBLE else View.GONE
                    fragment.adapter.notifyDataSetChanged() }
            }
            Unit
        }
        12 -> {
            val it = p1 as View
            (target as SongCardHolder).let { holder -> holder.dismiss()
                holder.onClick?.invoke(4) }
            Unit
        }
        13 -> {
            val it = p1 as Int
            (target as AlbumListFragment).let { fragment ->
                val extras = bundleOf("key_album_id" to (fragment.items[it] as AlbumModel).id)
                val context = fragment.context
                context?.startActivity(
                    Intent(context, AlbumDetailActivity::class.java).putExtras(extras)
                )
            }
            Unit
        }
        14 -> {
            val v = p1 as View
            val context = target as Context
            // Opens the playlist detail screen with the fixed playlist id 1L; the result is the
            // Unit from startActivity.
            context.startActivity(
                Intent(context, PlayListDetailActivity::class.java).putExtras(bundleOf("key_playlist_id" to 1L
                        )
                )
            )
        }
        15 -> {
            val v = p1 as Boolean
            val boolResult = MusicSceneActivity.DEFAULT_VALUE
            with(target as MusicSceneActivity) {
                // launchWhenResumed holds loadScenes until the activity is at least resumed. The
                // callback runs whatever the Boolean's value is.
                this.lifecycleScope.launchWhenResumed { loadScenes() }
            }
            Unit
        }
        16 -> {
            val it = p1 as View
            (target as ConfirmDialog).let { dialog -> dialog.dismiss()
                dialog.secondaryCallback?.invoke() }
            Unit
        }
        17 -> {
            val key = target as String
            // target is the artist title to look up. Only rows with a positive track count and
            // status 1 match.
            val c = (p1 as DatabaseConnection).prepare("SELECT * FROM artists WHERE title = ? AND track_cnt > 0 AND status = 1")
            try {
                c.bindString(1, key)
                // Every column index is resolved before stepping, so a missing column throws even
                // when no row would match.
                val id: Int = CursorUtil.getColumnIndexOrThrow(c, "id")
                val title: Int = CursorUtil.getColumnIndexOrThrow(c, "title")
                val albumCnt: Int = CursorUtil.getColumnIndexOrThrow(c, "album_cnt")
                val trackCnt: Int = CursorUtil.getColumnIndexOrThrow(c, "track_cnt")
                val albumArtUrl: Int = CursorUtil.getColumnIndexOrThrow(c, "album_art")
                val status: Int = CursorUtil.getColumnIndexOrThrow(c, "status")
                val createdAt: Int = CursorUtil.getColumnIndexOrThrow(c, "create_data")
                val updatedAt: Int = CursorUtil.getColumnIndexOrThrow(c, "update_date")
                val attr1: Int = CursorUtil.getColumnIndexOrThrow(c, "attribute1")
                val attr2: Int = CursorUtil.getColumnIndexOrThrow(c, "attribute2")
                val attr3: Int = CursorUtil.getColumnIndexOrThrow(c, "attribute3")
                val attr4: Int = CursorUtil.getColumnIndexOrThrow(c, "attribute4")
                val attr5: Int = CursorUtil.getColumnIndexOrThrow(c, "attribute5")

                // Only the first matching row is read; no match yields null. Counts and status are
                // read as Long and narrowed to Int.
                if (c.step()) {
                    ArtistModel(
                        c.getLong(id),
                        c.getString(title),
                        c.getLong(albumCnt).toInt(),
                        c.getLong(trackCnt).toInt(),
                        c.getString(albumArtUrl),
                        c.getLong(status).toInt(),
                        c.getLong(createdAt),
                        c.getLong(updatedAt),
                        c.getString(attr1),
                        c.getString(attr2),
                        c.getString(attr3),
                        c.getString(attr4),
                        c.getString(attr5)
                    )
                } else {
                    null
                }
            } finally {
                // The statement is closed in finally, so it is released even when a column lookup
                // or read throws.
                c.close()
            }
        }
        18 -> {
            // A null count becomes the string "null" through Kotlin's nullable toString, and that
            // text is set as the first tab's badge.
            val count = (p1 as Int?).toString()
            (target as FindFragment).setTabBadge(0, count)
            Unit
        }
        19 -> {
            val it = p1 as View
            val defaultIndex = AboutMeActivity.DEFAULT_INDEX
            // requireContext throws if the fragment is not attached.
            val context = (target as SettingFragment).requireContext()
            context.startActivity(Intent(context, AboutMeActivity::class.java))
        }
        20 -> {
            val firstVisibleItem = p1 as Int
            val viewModel = (target as ShortFragment).viewModel
            val count = viewModel.videos.size
            // Loads the next page once the first visible item is within 3 of the end. With 20
            // videos, position 17 or later triggers a load.
            if (count - 3 <= firstVisibleItem) {
                val value = viewModel.loading.value
                // A load is skipped while loading is true; a null loading value counts as idle.
                if (value != true) {
                    // Uses the current folder's token when there is one, or an empty token when
                    // currentFolder is null.
                    val pageToken = viewModel.currentFolder?.token ?: ""
                    viewModel.queryVideos(pageToken)
                }
            }
            Unit
        }
        21 -> {
            // Groups audio ids by their genre id.
            val cursor = p1 as Cursor
            // Reads only the cursor's current row; the caller must have positioned it.
            val audioId = cursor.getLong(cursor.getColumnIndex("audio_id"))
            val genreId = cursor.getLong(cursor.getColumnIndex("genre_id"))
            val map = target as HashMap<Long, MutableList<Long>>
            // Appends the audio id to its genre's list, creating the list on first sight. Rows
            // (a1, g5) and (a2, g5) give {g5: [a1, a2]}.
            val songIds = map.get(genreId)
            if (songIds == null) {
                map.put(genreId, mutableListOf(audioId))
            } else {
                songIds.add(audioId)
                map.put(genreId, songIds)
            }
            Unit
        }
        22 -> {
            val it = p1 as Boolean
            (target as ((Boolean) -> Unit)?)?.let { callback ->
                when (it) {
                    true -> callback.invoke(true)
                    else -> callback.invoke(false)
                }
            }
            Unit
        }
        23 -> {
            val it = p1 as TrackModel
            (target as BaseControllerFragment<*, *>).onSongClicked(it)
            Unit
        }
        24 -> {
            // A null value changes nothing.
            val show = p1 as Boolean?
            show?.let {
                val activity = target as BaseViewBindingActivity<*, *>
                // The overlay's animation is set from messageResId only when that id is non-null.
                activity.viewModel.messageResId.value?.let { resId ->
                    activity.layoutBinding?.overlayBinding?.animationView?.setAnimation(resId)
                }
                if (it) {
                    // While shown, the content layout consumes every touch, so views beneath the
                    // overlay get none.
                    activity.layoutBinding?.overlayBinding?.contentLayout?.setOnTouchListener { _, _ -> true }
                    activity.layoutBinding?.overlayBinding?.contentLayout?.isClickable = true
                    activity.layoutBinding?.overlayBinding?.contentLayout?.isFocusable = true
                    activity.layoutBinding?.overlayBinding?.contentLayout?.isFocusableInTouchMode = true
                }
                // The overlay root is visible while shown and gone otherwise.
                activity.layoutBinding?.overlayBinding?.rootLayout?.visibility = if (it) View.VISIBLE else View.GONE
            }
            Unit
        }
        else -> {
            val v = p1 as View
            val defaultValue = 0
            with(target as ScannerLoadingActivity) {
                // With shuffleEnabled in the player view model the scan is completed; otherwise
                // the activity simply finishes.
                if ((viewModel as PlayerStateViewModel).shuffleEnabled) completeScan() else finish()
            }
            Unit
        }
    }
}
