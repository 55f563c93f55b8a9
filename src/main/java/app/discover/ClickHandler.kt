/*
 * Routes one-argument callbacks from many screens through a single Function1. The constructor
 * fixes kind, which picks a branch in invoke, and target, which each branch casts to the screen
 * class it expects before acting. The argument p1 is also cast per branch: to a list position, a
 * clicked View, a result list, a player, a Boolean or an equalizer mode. A ClickHandler must
 * therefore be registered only where its kind matches both the owner type and the callback's
 * argument, or the cast fails with ClassCastException when it is called. Branches log analytics
 * events, start activities, refresh adapters, or drive playback and the equalizer.
 */
package app.discover

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.batchoperate.coroutines.runBatchOperate
import app.callbacks2.PlaybackQueryFunction
import app.controller.base.BaseControllerActivity
import app.folder.SongFragment
import app.home.MusicTabsFragment
import app.home.SearchFragment
import app.home.SettingFragment
import app.list.adapter.StorageSummaryAdapter
import app.lyrics2.AddPlaylistDialog
import app.lyrics2.setPlayPosition
import app.lyrics2.LyricsDialog
import app.lyrics2.SongOperateDialog
import app.media3.TrackModel
import ui.binding.WebPageBinding
import app.playlist4.MediaItemFactory
import app.playlist4.PlayerUtils
import app.splash.SplashPermissionCallback
import app.ui.callback.UiEventHandler
import app.util.AnalyticsLogger
import app.util.DialogUtils
import app.equalizer.engine.EqualizerController
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcasts
import androidx.core.os.bundleOf
import equalizer.EqualizerMode
import kotlinx.coroutines.launch
import androidx.media3.common.Player as MediaItemSource
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.function.equalizer.activity.EqualizerActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.ArtistDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.BatchOperateActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others.HotPlaylistDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.main.fragment.MiniPlayerFragment
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity
import com.dormerex.musicplayer.mp3.audio.player.function.setting.SettingMainActivity
import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity
import com.dormerex.musicplayer.mp3.audio.player.function.web.WebMiniActivity
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService

/**
 * Click and observer callbacks of several screens; [kind] selects the callback, [target] is its owner.
 */
class ClickHandler(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val item = p1
        when (kind) {
            0 -> {
                // The position comes from the song adapter and indexes the fragment's items, which
                // must hold a TrackModel there. That track goes to the hosting activity's web
                // search; if the fragment has no base activity, nothing opens, though the event is
                // still logged.
                val index = item as Int
                    AnalyticsLogger.logRemoteEvent("discover_classic_onlinerecom_click")
                    val fragment = target as DiscoverClassicFragment
                    val selectedTrack = fragment.items[index] as TrackModel
                    fragment.getBaseActivity()?.openWebSearch(selectedTrack)
            }
            1 -> {
                // The observed artist track list, nulls included, is handed to the activity
                // unchanged together with the flag true.
                val result = item as List<TrackModel?>
                    val activity = target as ArtistDetailActivity
                    activity.setTracks(result, true)
            }
            2 -> {
                val view = item as View
                    val activity = target as BatchOperateActivity
                    // The batch work runs in the activity's lifecycle scope, so it is cancelled if
                    // the activity is destroyed before it finishes.
                    activity.lifecycleScope.launch {
                        runBatchOperate(activity)
                    }
            }
            3 -> {
                val index = item as Int
                    AnalyticsLogger.logRemoteEvent("era_songs_click")
                    val activity = target as HotPlaylistDetailActivity
                    val selectedTrack = activity.songList[index] as TrackModel
                    // Only viewType 0 plays, as a one-track queue starting at position 0, and
                    // viewType 2 opens a web search. Any other type does nothing beyond the
                    // analytics event already logged.
                    when (selectedTrack.viewType) {
                        0 -> activity.playTracks(
                            java.util.Collections.singletonList(selectedTrack),
                            0
                        )
                        2 -> {
                            activity.openWebSearch(selectedTrack)
                        }
                    }
            }
            4 -> {
                val holder = item as View
                    val adapter = target as StorageSummaryAdapter
                    // The clicked view is ignored; the adapter's listener, if set, receives the
                    // fixed code 3.
                    adapter.listener?.invoke(3)
            }
            5 -> {
                val view = item as View
                    val dialog = target as AddPlaylistDialog
                    dialog.dismiss()
            }
            6 -> {
                val source = item as MediaItemSource
                    // The position is read from the player before launching, so the coroutine
                    // applies the time at callback time rather than when it runs.
                    val currentTime = source.currentPosition
                    val dialog = target as LyricsDialog
                    dialog.lifecycleScope.launch {
                        dialog.setPlayPosition(currentTime)
                    }
            }
            7 -> {
                val view = item as View
                    val dialog = target as SongOperateDialog
                    val activity = dialog.activity
                    // Deletion happens only when the dialog is attached to a
                    // BaseControllerActivity and holds a song; otherwise the click does nothing.
                    // The deleted song is passed as a one-item list, with UiEventHandler kind 8 on
                    // the dialog as onDone.
                    if (activity is BaseControllerActivity<*, *>) {
                        val track = dialog.song
                        if (track != null) {
                            activity.deleteTracks(
                                java.util.Collections.singletonList(track),
                                onDone = UiEventHandler(dialog, 8)
                            )
                        }
                    }
            }
            8 -> {
                val view = item as View
                    val activity = target as SplashActivity
                    // The first-run flag is cleared before asking for READ_MEDIA_AUDIO, and the
                    // outcome is handled by SplashPermissionCallback built with true.
                    activity.isFirstRun = false
                    AnalyticsLogger.logRemoteEvent("open_start_click")
                    DialogUtils.requestPermissions(
                        activity, PlaybackQueryFunction(1),
                        SplashPermissionCallback(activity, true),
                        false,
                        "android.permission.READ_MEDIA_AUDIO"
                    )
            }
            9 -> {
                val index = item as Int
                    AnalyticsLogger.logRemoteEvent("home_songs_song_click")
                    // If the tapped song has the same mediaStoreId as the current session's track,
                    // the player screen opens instead of restarting playback. Otherwise the whole
                    // list is played from the tapped index. For example, tapping index 3 while
                    // that song plays opens the player, while tapping index 4 plays songList
                    // starting at 4.
                    val currentSession = PlaybackService.sCurrentSession
                    val currentTrack = currentSession?.let { MediaItemFactory.toTrack(it) }
                    val fragment = target as SongFragment
                    if (currentTrack != null && currentTrack.mediaStoreId == (fragment.songList[index] as TrackModel).mediaStoreId) {
                        fragment.getBaseActivity()?.openPlayerWithAd()
                        return
                    }
                    fragment.playSongs(
                        fragment.songList,
                        index
                    )
            }
            10 -> {
                val view = item as View
                    // A fragment without a context, such as a detached one, drops the click.
                    val context = (target as MusicTabsFragment).context ?: return
                    val intent = Intent(context, EqualizerActivity::class.java)
                        .putExtras(bundleOf(*emptyArray<Pair<String, Any?>>()))
                    context.startActivity(intent)
            }
            11 -> {
                // The value true means playback is active: the button shows the playing icon, and
                // two local broadcasts are sent through the fragment's activity, skipped if it is
                // null. The value false only swaps in the pause icon.
                val active = item as Boolean
                    val fragment = target as MiniPlayerFragment
                    if (active) {
                        fragment.viewBind.playButton.setImageResource(R.drawable.main_bar_playing_48)
                        fragment.getActivity()?.let { activity ->
                            LocalBroadcasts.getInstance(activity)
                                .sendBroadcast(Intent("com.dormerex.musicplayer.mp3.audio.player.back.soundcloud"))
                            LocalBroadcasts.getInstance(activity)
                                .sendBroadcast(Intent("com.dormerex.musicplayer.mp3.audio.player.destroy.soundcloud"))
                        }
                    } else {
                        fragment.viewBind.playButton.setImageResource(R.drawable.main_bar_pause_48)
                    }
            }
            12 -> {
                val rawSongs = item as List<TrackModel?>
                    val fragment = target as SearchFragment
                    // Adapters refresh only for a non-empty query. The header text is set only
                    // when results exist and is an empty string otherwise. updateEmptyState runs
                    // in either case.
                    if (fragment.query.length > 0) {
                        fragment.songsAdapter.showAd = false
                        fragment.songsAdapter.notifyDataSetChanged()
                        fragment.titleAdapter.headerText =
                            if (rawSongs.isEmpty().not()) fragment.getString(R.string.search_device_header) else ""
                        fragment.titleAdapter.notifyDataSetChanged()
                        // Clearing and then calling addAll replaces the results in place, keeping
                        // the same list object rather than assigning a new one.
                        fragment.searchResults.clear()
                        fragment.searchResults.addAll(rawSongs)
                        fragment.getSearchAdapter().notifyDataSetChanged()
                    }
                    fragment.updateEmptyState()
            }
            13 -> {
                val view = item as View
                    val context = (target as SettingFragment).requireContext()
                    val intent = Intent(context, SettingMainActivity::class.java)
                    context.startActivity(intent)
            }
            14 -> {
                val view = item as View
                    val activity = target as WebMiniActivity
                    // A videoUrl extra takes precedence over searchName. With only searchName, the
                    // name is URI-encoded into a search results URL, so "a b" becomes
                    // search_query=a%20b. With neither extra, nothing loads.
                    val videoUrl = activity.pendingIntent?.getStringExtra("videoUrl")
                    if (videoUrl != null) {
                        (activity.viewBinding as WebPageBinding).webView.loadUrl(videoUrl)
                    } else {
                        val soundName = activity.pendingIntent?.getStringExtra("searchName")
                        if (soundName != null) {
                            val searchUrl = "https://www.youtube.com/results?search_query={soundName}".replace("{soundName}", Uri.encode(soundName))
                            (activity.viewBinding as WebPageBinding).webView.loadUrl(searchUrl)
                        }
                    }
            }
            15 -> {
                val source = item as MediaItemSource
                    // Nothing is posted when the player has no current media item. Both values go
                    // through postValue, so this works off the main thread too.
                    val mediaItem = source.getCurrentMediaItem()
                    if (mediaItem != null) {
                        val track = MediaItemFactory.toTrack(mediaItem)
                        val activity = target as SongPlayerActivity
                        activity.viewModel.currentSong.postValue(track)
                        val playing = PlayerUtils.isActuallyPlaying(source)
                        activity.viewModel.isFavorite.postValue(playing)
                    }
            }
            else -> {
                // This branch handles every kind outside 0 to 15. A selected mode creates the
                // equalizer, enables it, applies mode.data as band levels and marks the activity
                // initialized. A null or unselected mode disables the equalizer only if the
                // activity was initialized and then clears the flag, so repeated deselects do not
                // touch the equalizer again.
                val mode = item as EqualizerMode?
                val activity = target as EqualizerActivity
                if (mode != null && mode.isSelect) {
                        EqualizerController.INSTANCE.createEqualizer()
                        EqualizerController.INSTANCE.setEnabled(true)
                        EqualizerController.applyBandLevels(mode.data)
                        activity.initialized = true
                    } else {
                        if (activity.initialized) {
                            EqualizerController.INSTANCE.createEqualizer()
                            EqualizerController.INSTANCE.setEnabled(false)
                        }
                        activity.initialized = false
                    }
            }
        }
    }
}
