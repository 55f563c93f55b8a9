/*
 * Runs one of many unrelated UI, playback, ad and data callbacks through a single Function1 class,
 * picked by a selector number. The caller sets the selector and a captured target when building
 * it. Each later invoke casts the target and the single argument to the types that branch expects,
 * then runs that branch. Most branches return Unit, but selector 6 returns a DAO lookup result, 8
 * returns a String and 20 returns a Boolean, so only those callers should read the return value.
 * The only state kept between calls is the two constructor values.
 */
package app.callback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.coroutineScope
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.actions.UiActionHandler
import app.list.adapter.ArtistAdapter
import app.list.adapter.SelectionHeaderAdapter
import app.list.adapter.SongAdapter
import app.list.adapter.TextHeaderAdapter
import admodel.AdConfig
import app.ads2.AdConfigCache
import app.ads2.GdprConsent
import analytics.Analytics
import app.ui.base.BaseViewBindingActivity
import app.batchoperate.coroutines.PlaylistDetailLauncher
import androidx.core.os.bundleOf
import app.music.data.CommentEntity
import app.common.LambdaDispatcher
import app.controller.base.BaseControllerActivity
import app.controller.base.PlayerAction
import ui.binding.NativeOrBannerListBinding
import ui.binding.PlayerPanelBinding
import ui.binding.QueueListBinding
import ui.binding.RefreshListBinding
import app.detail.BaseDetailActivity
import app.dialog.BottomSheetDialog
import app.discover.CommentFragment
import app.feed.PlaylistAdapter
import app.folder.ArtistListFragment
import app.folder.SongFragment
import app.util2.formatFileSize
import app.bridge.ListenerHelper
import app.helper.TextUtil
import app.home.FindFragment
import app.home.SearchFragment
import app.home.ShortFragment
import app.home.ShortViewModel
import app.init.AppStartupTask
import ads.delegate.PageInterDelegate
import app.lyrics2.LyricsDialog
import app.lyrics2.PlaylistItemClickHandler
import app.lyrics2.QueueSheetFragment
import app.lyrics2.SongQueueDialog
import app.media3.ArtistModel
import app.media3.TrackModel
import app.media3.TrackRecord
import app.playback.control.SimpleMusicPlayer
import app.playlist4.getHistoryDao
import app.playlist4.PlaylistUtils
import app.playlist4.MediaItemFactory as TrackMapper
import app.playlist3.ListSelectMode
import app.playlist3.OnlineSong
import app.playlist3.PlaylistItemMapper
import app.playback.TrackInfo
import app.callbacks.cpmOptionCoroutine
import app.callbacks.SecondaryAction
import app.util.AnalyticsLogger
import app.home.list.VideoListAdapter
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.function.find.activity.CommentDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.BatchOperateActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.PlayListDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.setting.SettingMainActivity
import com.dormerex.musicplayer.mp3.audio.player.function.space.CompressSetActivity
import com.dormerex.musicplayer.mp3.audio.player.function.space.MusicSpaceActivity
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService
import androidx.media3.exoplayer.source.ShuffleOrder.DefaultShuffleOrder as f0_2
import app.ads5.BidLoader
/**
 * The selector and target must match. If a selector's branch casts target to a different type, the
 * first invoke throws ClassCastException. Every selector outside 0 to 21 falls into the last
 * branch, which expects a BaseViewBindingActivity as target.
 */
class ClickActionHandler(
    val target: Any?,
    val selector: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                // Selector 0: p1 is the player and target is the exact index order to apply as the
                // shuffle order.
                val musicPlayer = p1 as SimpleMusicPlayer
                val shuffledIndices = target as IntArray
                // The index array becomes the play order as given, and the seed only affects where
                // later insertions are shuffled in. A new random seed is drawn on every call.
                val array = f0_2(shuffledIndices, kotlin.random.Random.nextLong())
                musicPlayer.exoPlayer.setShuffleOrder(array)
                Unit
            }
            
            1 -> {
                val view = p1 as View
                // The event is logged before launchDetail runs, so the click is counted even if
                // opening the detail fails.
                Analytics.logEvent("discover_classic_70_click", null)
                (target as PlaylistAdapter).launchDetail(2)
                Unit
            }
            
            2 -> {
                val position = p1 as Int
                AnalyticsLogger.logRemoteEvent("comments_read_click")
                
                val fragment = target as CommentFragment
                val adapter = fragment.items
                // position indexes the fragment's items list. It must be in range and point at a
                // CommentEntity, or get or the cast throws.
                val item = adapter.get(position) as CommentEntity
                
                val musicId = item.musicId
                val musicCover = item.musicCover
                
                // The song name, id and cover travel as extras under fixed string keys, so any
                // reader must use the same key strings.
                val bundle = bundleOf(
                    Pair("musicName", item.musicSong),
                    Pair("musicId", musicId),
                    Pair("musicCover", musicCover)
                )
                
                val context = fragment.context
                // context is null once the fragment is detached, and the ?. call then skips the
                // launch without any error.
                context?.startActivity(
                    Intent(context, CommentDetailActivity::class.java).putExtras(bundle)
                )
                Unit
            }
            
            3 -> {
                val view = p1 as View
                val activity = target as SettingMainActivity
                val viewModel = activity.getViewModel()
                
                // The view model refresh, the coroutine launch and the consent dialog all start in
                // this order. The dialog opens at once without waiting for cpmOptionCoroutine,
                // which is cancelled if the activity's lifecycle ends first. ListenerHelper(12) is
                // passed as the dialog's listener.
                viewModel.refresh(null, true)
                
                val lifecycleScope = activity.lifecycleScope
                lifecycleScope.launch { cpmOptionCoroutine(activity) }
                
                GdprConsent.showConsentDialog(activity, true, ListenerHelper(12))
                Unit
            }
            
            4 -> {
                val view = p1 as View
                AnalyticsLogger.logRemoteEvent("storage_compress_start_click")
                
                val config = AdConfigCache.findWrapper("compress_inter")
                // The interstitial shows only when a cached config exists for compress_inter. With
                // no config the click only logs the event, and UiActionHandler(activity, 2) never
                // runs.
                if (config != null) {
                    val activity = target as CompressSetActivity
                    val callback = UiActionHandler(activity, 2)
                    PageInterDelegate.show(activity, config, callback)
                }
                Unit
            }
            
            5 -> {
                val size = p1 as Long?
                
                if (size != null) {
                    val activity = target as MusicSpaceActivity
                    val binding = activity.getBinding() as NativeOrBannerListBinding
                    val s = formatFileSize(size)
                    binding.tvSize.setText(s)
                }
                Unit
            }
            
            6 -> {
                val records = p1 as List<*>
                val app = target as MyApp
                val dao = app.getHistoryDao()
                
                // This branch returns the DAO result instead of Unit. Each element must be a
                // TrackRecord or the map throws, and an empty list passes an empty key list to
                // getTracksByIds.
                val trackIds = records.map { (it as TrackRecord).addedAtEpochMs }
                dao.getTracksByIds(trackIds)
            }
            
            7 -> {
                val view = p1 as View
                val activity = target as BatchOperateActivity
                // PlaylistDetailLauncher runs in the activity's lifecycle scope, so it is
                // cancelled if the activity is destroyed first. The click handler itself returns
                // at once.
                activity.lifecycleScope.launch { PlaylistDetailLauncher(activity).run() }
                Unit
            }
            
            8 -> {
                var text = p1 as String
                // isBlank treats an empty string and whitespace-only text alike, so both are
                // replaced by the prefix.
                val blank = text.isBlank()
                val prefix = target as String
                // Blank text is replaced by the prefix; with prefix "Mix", any run of spaces
                // becomes "Mix".
                if (blank) {
                    text = prefix
                } else {
                    text = TextUtil.combine(prefix, text)
                }
                text
            }
            
            9 -> {
                val view = p1 as View
                val holder = target as SelectionHeaderAdapter
                val activity = holder.fragment3
                
                // The random-play command is sent only when the holder's fragment3 is a
                // BaseControllerActivity. The item-click listener is called with 1 in either case,
                // after the command when one is sent.
                if (activity is BaseControllerActivity<*, *>) {
                    val controller = activity as BaseControllerActivity<*, *>
                    val cmd = TrackInfo.RANDOM
                    controller.runOnController(PlayerAction(cmd, false, controller))
                }
                
                val lambda = holder.onItemClickListener
                if (lambda != null) {
                    lambda.invoke(1)
                }
                Unit
            }
            
            10 -> {
                val isReady = p1 as Boolean
                // Only a true flag repaints the container. false leaves its background as it was,
                // and this branch never restores an earlier color.
                if (isReady) {
                    val activity = target as BaseDetailActivity<*>
                    val binding = activity.binding as PlayerPanelBinding
                    val color = activity.getColor(R.color.black)
                    binding.adContainer.setBackgroundColor(color)
                }
                Unit
            }
            
            11 -> {
                val view = p1 as View
                val dialog = target as LyricsDialog
                val song = dialog.song
                
                // Nothing opens when the dialog has no song. The sheet lists two entries with ids
                // 1 and 2. PlaylistItemClickHandler gets the same items list, so the ids it sees
                // match what is shown.
                if (song != null) {
                    val items = ArrayList<ListSelectMode>()
                    val str1 = dialog.getString(R.string.mine_115)
                    items.add(ListSelectMode(1, str1))
                    val str2 = dialog.getString(R.string.mine_113)
                    items.add(ListSelectMode(2, str2))
                    
                    // requireActivity throws if the dialog is not attached to an activity.
                    val activity = dialog.requireActivity()
                    val sheet = QueueSheetFragment(activity)
                    sheet.updateItems(items)
                    
                    // All three callbacks are attached before show, so the first selection, action
                    // click or dismiss is already handled.
                    sheet.onItemSelected = PlaylistItemClickHandler(dialog, song, items)
                    
                    val listener = SecondaryAction(dialog, 3)
                    sheet.onActionClick = listener
                    
                    val dismissListener = AppStartupTask(dialog, 7)
                    sheet.onDismiss = dismissListener
                    
                    sheet.show()
                }
                Unit
            }
            
            12 -> {
                val position = p1 as Int
                val adapter = target as SongQueueDialog
                val activity = adapter.activity
                
                // A tap is ignored unless the host activity is a BaseControllerActivity. position
                // becomes the start index within songs. The cast to List<TrackModel> is unchecked,
                // so a wrong element type fails only when an element is read.
                if (activity is BaseControllerActivity<*, *>) {
                    val controller = activity as BaseControllerActivity<*, *>
                    val songs = adapter.songs
                    val dispatcher = LambdaDispatcher(adapter, 11)
                    controller.playTracks(songs as List<TrackModel>, position, onShown = dispatcher as (Boolean) -> Unit)
                }
                Unit
            }
            
            13 -> {
                val items = p1 as List<folder.ListItem>
                val fragment = target as ArtistListFragment
                
                // Each emission rebuilds the list from scratch. The old rows are cleared, and both
                // spacers are then inserted into the incoming list.
                fragment.items.clear()
                
                // Fill items with ad items
                // 1. Spacer ad (index 4)
                val spacerItem1 = ArtistModel(
                    0L, "", 0, 0, "", 1,
                    System.currentTimeMillis(), System.currentTimeMillis(),
                    "", "", "", "", ""
                )
                // viewType 1 and a placement key set the spacer apart from real artist rows, and
                // each spacer gets a different placement.
                spacerItem1.viewType = 1
                spacerItem1.placement = "home_list_native"
                // The second insert works on the list that already holds the first spacer. With 20
                // artists, the first spacer sits at 4 and the list grows to 21. The second spacer
                // then goes to index 15, just before what was artist 14. How shorter lists are
                // handled is left to PlaylistUtils.insertItemAt.
                val list1 = PlaylistUtils.insertItemAt(items, spacerItem1, 4)
                
                // 2. Spacer ad (index 15)
                val spacerItem2 = ArtistModel(
                    0L, "", 0, 0, "", 1,
                    System.currentTimeMillis(), System.currentTimeMillis(),
                    "", "", "", "", ""
                )
                spacerItem2.viewType = 1
                spacerItem2.placement = "home_list_native2"
                val list2 = PlaylistUtils.insertItemAt(list1, spacerItem2, 15)
                
                fragment.items.addAll(list2)
                (fragment.adapter as ArtistAdapter).notifyDataSetChanged()
                
                // The header row shows only when the rebuilt list is empty and is hidden
                // otherwise.
                if (fragment.items.isEmpty()) {
                    (fragment.getViewBind() as QueueListBinding).headerRow.visibility = View.VISIBLE
                } else {
                    (fragment.getViewBind() as QueueListBinding).headerRow.visibility = View.GONE
                }
                Unit
            }
            
            14 -> {
                val view = p1 as View
                val cxt = target as Context
                // Open PlayListDetailActivity for playlist id 3
                val bundle = bundleOf(Pair("key_playlist_id", 3L))
                cxt.startActivity(
                    Intent(cxt, PlayListDetailActivity::class.java).putExtras(bundle)
                )
                Unit
            }
            
            15 -> {
                val onlineSongs = p1 as List<*>
                val fragment = target as SongFragment
                
                // A non-empty result switches the playlist header to the playlist_from title
                // without its button. An empty result leaves the header as it was but still clears
                // the songs, so the list ends up empty.
                if (onlineSongs.isNotEmpty()) {
                    val header = fragment.playListAdapter
                    header.showButton = false
                    
                    header.text = fragment.getString(R.string.playlist_from)
                    
                    header.notifyDataSetChanged()
                }
                
                fragment.songItems.clear()
                
                // Map OnlineSong -> Item
                val mapped = onlineSongs.map { 
                    // Each element must be an OnlineSong. The mapping runs after the clear, so a
                    // failing cast leaves songItems empty and skips the notify.
                    PlaylistItemMapper.toItem(it as OnlineSong) 
                }
                
                fragment.songItems.addAll(mapped)
                
                fragment.historyAdapter.notifyDataSetChanged()
                Unit
            }
            
            16 -> {
                val view = p1 as View
                val dialog = target as BottomSheetDialog
                val action = dialog.callback
                // The dialog's callback runs before any dismiss, so it still sees the dialog open.
                // With dismissOnClick false, the dialog stays up after the action.
                action?.invoke()
                
                if (dialog.dismissOnClick) {
                    dialog.dismiss()
                }
                Unit
            }
            
            17 -> {
                val badge = (p1 as Int?).toString()
                val fragment = target as FindFragment
                // The badge text is set on tab index 2 of the find fragment.
                fragment.setTabBadge(2, badge)
                Unit
            }
            
            18 -> {
                val index = p1 as Int
                val fragment = target as SearchFragment
                val track = fragment.searchResults.get(index) as TrackModel
                
                // Rows with viewType 0 are songs and viewType 2 rows go to web search. Any other
                // viewType does nothing.
                when (track.viewType) {
                    0 -> {
                        var currentTrack: TrackModel? = null
                        val currentItem = PlaybackService.sCurrentSession
                        if (currentItem != null) {
                            currentTrack = TrackMapper.toTrack(currentItem)
                        }
                        
                        // Tapping the track that the current session is already playing (matched
                        // by id) opens the player instead of restarting it. Any other song replays
                        // the whole result list from index. Example: results [A, B, C] with B
                        // playing; tapping index 1 opens the player, and tapping index 2 plays the
                        // list starting at C. With no current session, currentTrack stays null and
                        // the tap always plays.
                        if (currentTrack != null && currentTrack.id == track.id) {
                            val activity = fragment.getBaseActivity()
                            activity?.openPlayerWithAd()
                        } else {
                            fragment.playSongs(fragment.searchResults as List<TrackModel>, index)
                        }
                    }
                    2 -> {
                        val activity = fragment.getBaseActivity()
                        activity?.openWebSearch(track)
                    }
                }
                Unit
            }
            
            19 -> {
                // A null flag ends the callback at once, while true and false are handled the same
                // way.
                val loaded = p1 as Boolean?
                if (loaded == null) return Unit

                val fragment = target as ShortFragment
                val adapter = fragment.videoListAdapter
                
                // The first non-null emission builds a VideoListAdapter over the view model's
                // videos and attaches it to the recycler view. Later emissions only call
                // notifyDataSetChanged on that adapter.
                if (adapter == null) {
                    val lifecycle = fragment.lifecycle
                    val viewModel = fragment.getViewModel() as ShortViewModel
                    val videos = viewModel.videos
                    
                    val videoAdapter = VideoListAdapter(fragment, videos)
                    
                    fragment.videoListAdapter = videoAdapter
                    
                    val binding = fragment.getViewBind() as RefreshListBinding
                    binding.recyclerView.setAdapter(videoAdapter)
                } else {
                    adapter.notifyDataSetChanged()
                }
                Unit
            }
            
            20 -> {
                val entry = p1 as BidLoader.Entry
                val configAd = target as AdConfig
                
                // This is a predicate: it is true when the entry's id equals the config's id.
                entry.id == configAd.id
            }
            
            21 -> {
                val track = p1 as TrackModel
                val activity = target as BaseControllerActivity<*, *>
                // The updated track is passed to the activity, and the branch does nothing else.
                activity.onTrackUpdated(track)
                Unit
            }
            
            else -> {
                // p1 is the title. When it is null, getPageName() is used instead.
                val title = p1 as String?
                val activity = target as BaseViewBindingActivity<*, *>
                
                val binding = activity.titleBarBinding
                // If the title bar, toolbar or title view is absent, the call changes nothing.
                if (binding != null) {
                    val toolbarBinding = binding.toolbar
                    if (toolbarBinding != null) {
                        val tvTitle = toolbarBinding.tvTitle
                        if (tvTitle != null) {
                            val text = title ?: activity.getPageName()
                            tvTitle.text = text
                        }
                    }
                }
                Unit
            }
        }
    }
    
    /**
     * Selector 19 is used with the fragment as target. Only the fragment is stored; the activity
     * argument is not kept.
     */
    constructor(fragment: ShortFragment, activity: FragmentActivity) : this(fragment, 19)

    /** The artist list observer of an ArtistListFragment (selector 13). */
    constructor(fragment: ArtistListFragment) : this(fragment, 13)
}
