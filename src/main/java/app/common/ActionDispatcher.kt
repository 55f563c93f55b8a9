/*
 * Routes one call to one of sixteen handlers, chosen by interfaceId, each acting on the captured
 * self. Both self and interfaceId are fixed at construction, so each instance always does one job.
 * Each branch casts self and p1 to the types it expects, and a mismatch throws ClassCastException.
 * Every branch returns Unit except case 3, which returns the DAO's result or null. Cases 5 and 9
 * hand out further dispatchers, built the same way with an object and an id, as callbacks for the
 * dialogs and pickers they open.
 */
package app.common

import androidx.lifecycle.MutableLiveData
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.base.ActionDispatcher2
import app.base.ActionDispatcher as ActivityActionDispatcher
import app.batchoperate.coroutines.PlaylistRemoveLauncher
import app.batchoperate.coroutines.PlaylistViewModel
import app.callback.CustomCommands
import app.callback.LenientFormatter
import app.callback.PlaybackMode as ResultCallback
import app.confirm.ConfirmCallback
import app.controller.base.BaseControllerActivity
import app.detail.BaseDetailActivity
import app.equalizer.engine.EqualizerController
import app.event.ObservedEvent
import app.folder.PlaylistFragment
import app.home.MusicTabsFragment
import app.home.SettingFragment
import app.list.adapter.StorageSummaryAdapter
import app.lyrics2.ArtistActions
import app.media3.TrackModel
import app.playback.control.SimpleMusicPlayer
import app.playlist4.MediaItemFactory
import app.playlist4.PlayerUtils
import prefs.PreferenceStore
import app.lyrics2.SongOperateDialog
import ui.binding.EditDialogBinding
import ui.binding.NowPlayingBinding
import app.ui.dialog.BottomPromptDialog
import app.ui.dialog.MessageDialog
import app.util.AnalyticsLogger
import app.util.SongCache
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.BatchOperateActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.PlayListDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others.HotPlaylistDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity
import com.dormerex.musicplayer.mp3.audio.player.function.setting.DesktopWidgetActivity
import com.dormerex.musicplayer.mp3.audio.player.function.web.WebMiniActivity
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService
import kotlinx.coroutines.launch

// Runs one of several callbacks, chosen by interfaceId, against the captured object.
public class ActionDispatcher(
    val self: Any?,
    val interfaceId: Int,
) : (Any?) -> Any? {

    /**
     * Any interfaceId outside 0 to 14, including negative ones, falls through to the final else
     * branch.
     */
    public override fun invoke(p1: Any?): Any? = when (interfaceId) {
        0 -> {
            val event = p1 as ObservedEvent
            val holder = self as LatestEventHolder
            // Keeps only the most recent event, so each call replaces the one stored before it.
            holder.latestEvent = event
            Unit
        }
        1 -> {
            val element = p1 as View
            // The view argument is unused; a click stores the flag as true and then posts 0.
            // Because postValue is used, this can run off the main thread, and observers get the
            // value later on the main thread.
            PreferenceStore.putBoolean("WdnwGlnZLm7r6rm8P", true)
            (self as MutableLiveData<Int>).postValue(0)
            Unit
        }
        2 -> {
            val service = self as PlaybackService
            val player = p1 as SimpleMusicPlayer
            // Player setup runs in two layers: an equalizer failure is caught on its own, while
            // any later failure aborts the rest of the setup without reporting it.
            try {
                val musicPlayer = service.player
                try {
                    // Cache the player's session id once.
                    if (LenientFormatter.counter == 0) {
                        // The counter is read again on each call while it is still 0, so an audio
                        // session id of 0 would never be cached.
                        val exoPlayer = musicPlayer.exoPlayer
                        exoPlayer.audioSessionId
                        LenientFormatter.counter = exoPlayer.audioSessionId
                    }
                    // The equalizer is touched only when a preset is saved and marked selected; it
                    // is reset before being enabled and given the preset data.
                    val preset = SongCache.getCurrentEqualizer()
                    if (preset != null && preset.isSelect) {
                        EqualizerController.reset()
                        EqualizerController.INSTANCE.setEnabled(true)
                        EqualizerController.applyPreset(preset.data)
                    }
                } catch (e: Exception) {
                    // Swallowing the error here lets the listener, layout, shuffle, repeat and
                    // speed setup still run.
                    e.toString()
                }

                player.addListener(service.playerListener)
                val mediaSession = service.mediaSession
                // With no media session, the custom layout is skipped. A null layout makes
                // requireNonNull throw, and the outer catch then skips shuffle, repeat and speed.
                if (mediaSession != null) {
                    val list = CustomCommands.getCustomLayout(service)
                    java.util.Objects.requireNonNull(list, "layout must not be null")
                    val layout = com.google.common.collect.ImmutableList.copyOf(list)
                    mediaSession.setCustomLayout(layout)
                }

                player.setShuffleModeEnabled(
                    PreferenceStore.getBoolean("shuffle", false)
                )

                // The stored playback_setting value indexes the modes array and defaults to 1 when
                // unset. An out-of-range stored value throws, and the outer catch then leaves the
                // speed unset.
                PlayerUtils.exosetRepeatMode(
                    player,
                    ResultCallback.modes[PreferenceStore.getInt("playback_setting", 1)]
                )
                val empty = TextUtils.isEmpty("PLAYBACK_SPEED")
                var speed = 1.0f
                if (!empty) {
                    try {
                        // If getMmkv returns null or decoding throws, the speed stays at 1.0f.
                        val mmkv = PreferenceStore.getMmkv()
                        if (mmkv != null) {
                            speed = mmkv.decodeFloat("PLAYBACK_SPEED", 1.0f)
                        }
                    } catch (e: Throwable) {
                    }
                }
                player.setPlaybackSpeed(speed)
            } catch (e: Throwable) {
                e.toString()
            }
            Unit
        }
        3 -> {
            val id = p1 as Long
            val viewModel = self as PlaylistViewModel
            val musicDao = viewModel.musicDao
            // Returns whatever observeTrackByMediaStoreId gives for this id, or null when the view
            // model has no DAO.
            if (musicDao != null) musicDao.observeTrackByMediaStoreId(id) else null
        }
        4 -> {
            val binding = p1 as View
            val activity = self as BatchOperateActivity
            // Runs in the activity's lifecycleScope, so the launched work is cancelled if the
            // activity is destroyed.
            activity.lifecycleScope.launch { PlaylistRemoveLauncher(activity).run() }
            Unit
        }
        5 -> {
            val position = p1 as Int
            val activity = self as PlayListDetailActivity
            // Positions 1, 2 and 3 each open a different action; any other position does nothing.
            if (position == 1) {
                val bottomPromptDialog = BottomPromptDialog(activity)
                val bottomPromptBinding = bottomPromptDialog.binding
                bottomPromptBinding.hintText.setText(2131951926)
                bottomPromptDialog.showPlaceholder()
                val list = activity.playlist
                // A playlist that is null or has a null title fills the prompt with an empty
                // string.
                val str = list?.title ?: ""
                bottomPromptDialog.setPromptText(str)
                bottomPromptDialog.limitInputLength()
                bottomPromptDialog.setTextCallback(
                    ActivityActionDispatcher(activity, 6)
                )
                bottomPromptDialog.show()
            } else if (position == 2) {
                ArtistActions.pickCoverImage(activity)
            } else if (position == 3) {
                val messageDialog = MessageDialog(activity)
                messageDialog.showSubtitle(2131952504)
                messageDialog.showMessageRes(2131951971)
                // The positive button gets a ConfirmCallback built with id 3 on this activity.
                messageDialog.setPositiveButton(2131951913, ConfirmCallback(activity, 3))
                messageDialog.show()
            }
            Unit
        }
        6 -> {
            val builder = p1 as il.a_2
            val serializer = self as kl.l2_2
            // Adds three entries named first, second and third, in that order, each with the
            // descriptor of the matching field a, b or c.
            il.a_2.a(
                builder,
                "first",
                serializer.a.descriptor
            )
            il.a_2.a(
                builder,
                "second",
                serializer.b.descriptor
            )
            il.a_2.a(
                builder,
                "third",
                serializer.c.descriptor
            )
            Unit
        }
        7 -> {
            val v = p1 as View
            val storageSummaryAdapter = self as StorageSummaryAdapter
            val playlistClick = storageSummaryAdapter.onItemClickListener
            // With no listener set, the click is ignored; otherwise it always passes 1, whatever
            // view was clicked.
            if (playlistClick != null) {
                playlistClick.invoke(1)
            }
            Unit
        }
        8 -> {
            val position = p1 as Int
            var track: TrackModel? = null
            // With no current session, track stays null and the tap always starts playback.
            val currentItem = PlaybackService.sCurrentSession
            if (currentItem != null) {
                track = MediaItemFactory.toTrack(currentItem)
            }
            val activity = self as BaseDetailActivity<*>
            // Compares by mediaStoreId. For example, with items [A, B, C] and B playing, tapping
            // position 1 opens the player, while tapping 2 plays the list from C.
            if (track != null && track.mediaStoreId == (activity.items[position] as TrackModel).mediaStoreId) {
                activity.openPlayerWithAd()
            } else {
                // Passes the whole item list with the tapped position as the starting index.
                activity.playTracks(activity.items as List<TrackModel>, position)
            }
            Unit
        }
        9 -> {
            val element = p1 as View
            val dialog = self as SongOperateDialog
            val activity = dialog.hostActivity
            // The picker is launched only when the host activity is an ArtistActions; otherwise
            // the click does nothing.
            val `object` = if (activity is ArtistActions) activity else null
            if (`object` != null) {
                // The callback is set before launching so the picked image is delivered back to
                // this dialog.
                `object`.onImagePicked = ActionDispatcher2(dialog, 12)
                val mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
                val request = PickVisualMediaRequest.Builder()
                    .setMediaType(mediaType).build()
                `object`.pickImageLauncher.launch(request)
            }
            Unit
        }
        10 -> {
            val element = p1 as View
            AnalyticsLogger.logRemoteEvent("playlist_langhot_click")
            // An empty pairs array yields an empty bundle, so the activity starts with no extras.
            val pairs = arrayOf<Pair<String, Any?>>()
            val fragment = self as PlaylistFragment
            val context = fragment.getContext()
            // A fragment with no context, for example one that is detached, starts nothing.
            if (context != null) {
                val intent = Intent(
                    context,
                    HotPlaylistDetailActivity::class.java
                )
                val toBundle = bundleOf(*pairs)
                context.startActivity(intent.putExtras(toBundle))
            }
            Unit
        }
        11 -> {
            val tabsFragment = self as MusicTabsFragment
            val position = p1 as Int
            try {
                // elementAt throws when the position is past the map's size; the catch drops that
                // error, so no event is logged.
                val fragmentTab = tabsFragment.fragments.values.elementAt(position)
                if (fragmentTab is PlaylistFragment) {
                    AnalyticsLogger.logRemoteEvent("home_olaylist_show")
                }
            } catch (e: Exception) {
                e.toString()
            }
            Unit
        }
        12 -> {
            val v = p1 as View
            val pairs = arrayOf<Pair<String, Any?>>()
            val fragment = self as SettingFragment
            val context = fragment.getContext()
            // Same as case 10: no context means no launch, and the bundle is empty.
            if (context != null) {
                val intent = Intent(
                    context,
                    DesktopWidgetActivity::class.java
                )
                val toBundle = bundleOf(*pairs)
                context.startActivity(intent.putExtras(toBundle))
            }
            Unit
        }
        13 -> {
            val binding = p1 as View
            val activity = self as WebMiniActivity
            // Finishes the activity and also removes its task.
            activity.finishAndRemoveTask()
            Unit
        }
        14 -> {
            val source = p1 as s3.r_2
            val activity = self as BaseControllerActivity<*, *>
            source.R(activity)
            Unit
        }
        else -> {
            val isRepeat = p1 as Boolean
            val activity = self as SongPlayerActivity
            val y = activity.getViewBinding() as NowPlayingBinding
            val imageView = y.loopIcon
            // 4 is View.INVISIBLE, so the loop icon keeps its layout space while hidden.
            val visibility = if (isRepeat == true) 4 else 0
            imageView.setVisibility(visibility)
            val y2 = activity.getViewBinding() as NowPlayingBinding
            val checkBox = y2.checkBox
            // With repeat on, the checkbox is shown (0); with repeat off it is View.GONE (8) and
            // takes no space, the reverse of the loop icon.
            val visibility2 = if (isRepeat == true) 0 else 8
            checkBox.setVisibility(visibility2)
            Unit
        }
    }
}
