/*
 * Runs one of many unrelated UI or service actions, chosen by the mode given at construction,
 * against the stored target and the value passed to invoke. Every branch casts target to the type
 * it expects, and many also cast value, so a mismatch fails with ClassCastException. Branches that
 * end in Unit return it; the rest return the value of their last expression. The actions include
 * stopping the playback service, starting activities with extras, playing a tapped song,
 * dismissing dialogs, rebuilding a list with ads, and launching coroutines on view model or
 * lifecycle scopes.
 */
package app.callback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Dispatchers
import android.app.Service
import android.content.Context
import android.content.Intent
import android.view.View
import app.list.adapter.ToggleRowAdapter as ActionAdapter
import app.selection.SimpleListFragment as CompressSongsFragment
import app.dialog.InfoDialog
import app.dialog.OptionsDialog
import app.playlist4.getHistoryDao
import app.playlist4.notificationManager
import app.ext.insertAds
import app.ext.isPlaying
import androidx.media3.session.MediaController
import app.folder.AlbumListFragment as HomeSongsFragment
import app.folder.PlaylistFragment as PlaylistsFragment
import app.home.RecommendSongsFragment
import app.main.ActionsFragment
import app.home.SettingFragment as ScanEntryFragment
import folder.ListItem
import app.operate.BatchOperateJob
import app.playback.control.SimpleMusicPlayer
import app.files.SpaceViewModel
import app.util.AnalyticsLogger
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.ads.activity.FullNativeActivity
import com.dormerex.musicplayer.mp3.audio.player.function.fsi.activity.TodayFsiActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.BatchOperateActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.PlayListDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others.TodayPlaylistDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.main.fragment.MiniPlayerFragment
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.ScannerConditionActivity
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity
import com.dormerex.musicplayer.mp3.audio.player.function.setting.AboutMeActivity
import com.dormerex.musicplayer.mp3.audio.player.function.setting.TimeOffActivity
import com.dormerex.musicplayer.mp3.audio.player.function.space.CompressSetActivity
import com.dormerex.musicplayer.mp3.audio.player.function.space.MusicSpaceActivity
import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity
import com.dormerex.musicplayer.mp3.audio.player.function.splash.activity.EraMusicActivity
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService

/**
 * target is stored as Any? and cast only when invoke runs, so a wrong pairing of target and mode
 * fails at call time rather than at construction.
 */
class UiActionHandler(private val target: Any?, private val mode: Int) : (Any?) -> Any? {

    /** The list observer of the album list screen (mode 13). */
    constructor(fragment: HomeSongsFragment) : this(fragment, 13)


    override fun invoke(value: Any?): Any? {
        val target = this.target
        return when (mode) {
            0 -> {
                val player = value as SimpleMusicPlayer
                // Pause and stop are called only while the wrapped player is playing. The
                // notification, foreground state and service are torn down either way, with
                // foreground ended before stopSelf.
                if (player.wrappedPlayer.isPlaying) {
                    player.pause()
                    player.stop()
                }
                val service: Service = target as PlaybackService
                service.notificationManager.cancel(1001)
                service.stopForeground(1)
                service.stopSelf()
                Unit
            }
            1 -> {
                // This branch only checks the cast and has no other effect.
                target as AboutMeActivity
                Unit
            }
            2 -> {
                (target as TodayFsiActivity).onTrackClicked(0)
                Unit
            }
            3 -> {
                val viewModel = (target as MusicSpaceActivity).viewModel
                // The query runs on the IO dispatcher in viewModelScope, so it is cancelled when
                // the view model is cleared.
                viewModel.viewModelScope.launch(Dispatchers.IO) { (viewModel as SpaceViewModel).queryMusicData() }
                Unit
            }
            // value must be a List; it is copied into an ArrayList before the insert, and the
            // insert's result is returned.
            4 -> (target as MyApp).getHistoryDao().insertTrackList(ArrayList(value as List<*>))
            5 -> {
                val activity = target as BatchOperateActivity
                // The tracks of all selected rows are flattened into one list; for example,
                // selected rows holding 3 and 2 tracks give 5 songs.
                val songs = activity.songList.filter { it.select }.map { it.tracks }.flatten()
                activity.lifecycle.coroutineScope.launch(block = BatchOperateJob(activity, songs, null) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            6 -> {
                // value is a list position, and the analytics event is logged before the song
                // plays.
                val position = value as Int
                AnalyticsLogger.logEvent("home_songs_onlinerecom_click")
                val activity = target as TodayPlaylistDetailActivity
                activity.playSong(activity.songs[position])
                Unit
            }
            7 -> (target as kotlin.text.g_2).b(value as Int)
            8 -> {
                (target as ActionAdapter).onItemClickListener?.invoke(1)
                Unit
            }
            9 -> {
                val position = value as Int
                val fragment = target as CompressSongsFragment
                // The row at this position must be a TrackModel. A fragment without a context
                // starts nothing.
                val songId = (fragment.items[position] as app.media3.TrackModel).id
                val pairs = arrayOf<Pair<String, Any?>>(Pair("songId", songId))
                val context = fragment.context
                if (context != null) {
                    context.startActivity(
                        Intent(context, CompressSetActivity::class.java)
                            .putExtras(androidx.core.os.bundleOf(*pairs))
                    )
                }
                Unit
            }
            10 -> {
                (target as InfoDialog).dismiss()
                Unit
            }
            11 -> {
                val dialog = target as OptionsDialog
                dialog.dismiss()
                // The dialog is dismissed before the listener receives 2.
                dialog.onOptionSelected?.invoke(2)
                Unit
            }
            12 -> {
                // value is only checked to be a Boolean; its content is not used.
                value as Boolean
                val activity = target as SplashActivity
                // A destroyed activity cannot start the splash, so the flag is set for later
                // instead.
                if (!activity.isDestroyed) {
                    activity.startSplash()
                } else {
                    SplashActivity.mShowSplash = true
                }
                Unit
            }
            13 -> {
                // A null list makes the !! below throw, after the casts but before items are
                // cleared.
                val list = value as List<*>?
                val fragment = target as HomeSongsFragment
                fragment.items.clear()
                val firstAd = ListItem.newAdItem()
                firstAd.viewType = 1
                firstAd.placement = "home_list_native"
                // The second pass runs over the list that already contains the first ads, so its
                // positions count those ads.
                val withFirstAds = insertAds(list!!, firstAd, 4)
                val secondAd = ListItem.newAdItem()
                secondAd.viewType = 1
                secondAd.placement = "home_list_native2"
                val withAds = insertAds(withFirstAds, secondAd, 15)
                val items = fragment.items
                items.addAll(withAds)
                fragment.adapter.notifyDataSetChanged()
                // The toolbar row is visible only when the final list, ads included, is empty.
                if (items.isEmpty()) {
                    fragment.binding.toolbarRow.visibility = View.VISIBLE
                } else {
                    fragment.binding.toolbarRow.visibility = View.GONE
                }
                Unit
            }
            14 -> {
                val position = value as Int
                val fragment = target as PlaylistsFragment
                // The id of the playlist at the tapped position is passed as "key_playlist_id".
                val playlistId = fragment.items[position].id
                val pairs = arrayOf<Pair<String, Any?>>(Pair("key_playlist_id", playlistId))
                val context = fragment.context
                if (context != null) {
                    context.startActivity(
                        Intent(context, PlayListDetailActivity::class.java)
                            .putExtras(androidx.core.os.bundleOf(*pairs))
                    )
                }
                Unit
            }
            15 -> {
                val position = value as Int
                AnalyticsLogger.logEvent("home_songs_onlinerecom_click")
                val fragment = target as RecommendSongsFragment
                val song = fragment.songs[position]
                // A null hostActivity skips playback, but the analytics event above has already
                // been logged.
                fragment.hostActivity?.playSong(song)
                Unit
            }
            16 -> {
                value as Int
                val activity = target as EraMusicActivity
                // Starting from a loadCount of 0, this allows requests at counts 0 and 1 and then
                // stops at 2. The count grows even when loader is null.
                if (activity.loadCount <= 1) {
                    activity.loader?.requestAd(true)
                    activity.loadCount++
                }
                Unit
            }
            17 -> {
                (target as FullNativeActivity).finish()
                Unit
            }
            18 -> {
                // postValue allows the update to come from a non-main thread; LiveData delivers it
                // on the main thread.
                val playing = isPlaying(value as MediaController)
                (target as MiniPlayerFragment).viewModel.playingState.postValue(playing)
                Unit
            }
            19 -> {
                // requireContext throws if the fragment is not attached.
                val context = (target as ScanEntryFragment).requireContext()
                context.startActivity(Intent(context, ScannerConditionActivity::class.java))
                Unit
            }
            20 -> {
                val fragment = target as ActionsFragment
                fragment.lifecycleScope.launch(block = ActionsFragment.LaunchJob(fragment, null) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            // An element that is the collection itself prints as "(this Collection)", which avoids
            // recursing into toString; a null value prints as "null".
            21 -> if (value === (target as AbstractCollection<*>)) "(this Collection)" else value.toString()
            else -> {
                // Every mode not matched above lands here, so target must be a SongPlayerActivity;
                // the extras bundle is empty.
                val pairs = arrayOf<Pair<String, Any?>>()
                val context: Context = target as SongPlayerActivity
                context.startActivity(
                    Intent(context, TimeOffActivity::class.java)
                        .putExtras(androidx.core.os.bundleOf(*pairs))
                )
                Unit
            }
        }
    }
}
