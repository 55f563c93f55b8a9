/*
 * Routes UI callbacks to screen-specific behaviour. Each UiActionHandler pairs a target object
 * with an integer action code. When it is invoked as a one-argument function, it switches on that
 * code and casts both the target and the incoming value to the types that branch expects. Branches
 * open news, folder and playlist screens, start audio compression on an IO coroutine, drive lyric
 * views and dialogs, validate and save edited song tags, and hand a track to the player. A target
 * or value of the wrong type throws ClassCastException at its cast, and any code outside 0 to 15
 * falls through to the player branch.
 */
package app.actions

import androidx.lifecycle.MutableLiveData
import analytics.Analytics
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import artist.ArtistActions
import app.controller.base.PlayerAction
import batchoperate.BatchOperateCoroutine
import ui.binding.CompressSetBinding
import ui.binding.EditDialogBinding
import ui.binding.EditTagBinding
import app.callback.CallbackDispatcher
import app.media3.TrackModel
import app.music.data.NewsInfoEntity
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.function.find.activity.NewsWebActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.AlbumDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.BatchOperateActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.FolderDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.PlayListDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others.ClassicPlaylistDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.main.fragment.MiniPlayerFragment
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongModifyActivity
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity
import com.dormerex.musicplayer.mp3.audio.player.function.space.CompressSetActivity
import com.dormerex.musicplayer.mp3.audio.player.views.lyrics.LyricViewX
import app.ui.dialog.ConfirmDialog
import app.compress.StartCompressResampleSuspend
import app.compress.StartCompressSuspend
import app.ui.dialog.BottomPromptDialog
import app.discover.NewsFragment
import app.home.SettingFragment
import java.io.File
import java.util.Collections
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.folder.FolderFragment
import app.folder.PlaylistFragment
import app.lyrics2.LyricsDialog
import app.playback.TrackInfo
import app.song.tasks.SongModifySaveTrackCoroutine
import app.ui.UiUtils
import app.util.AnalyticsLogger

/**
 * A function object bound at construction to one target and one action code, so it can be passed
 * wherever an (Any) -> Unit listener is accepted; both properties are read-only.
 */
class UiActionHandler(
    val target: Any,
    val action: Int
) : (Any) -> Unit {

    /**
     * The runtime type of value depends on the branch: an Int position, a Boolean flag, a View, a
     * Float offset, a List or a TrackInfo.
     */
    override fun invoke(value: Any) {
        when (action) {
            0 -> {
                // Launch news web view page
                val position = value as Int
                val activity = target as NewsWebActivity
                // Indexes newsList directly, so an out-of-range position throws; only entries with
                // viewType 0 and both an id and a link open a page, and all others are ignored.
                val newsInfo = activity.newsList[position] as NewsInfoEntity
                if (newsInfo.viewType == 0 && newsInfo.newsId != null && newsInfo.linkUrl != null) {
                    val intent = Intent(activity, NewsWebActivity::class.java)
                    intent.putExtra("newsId", newsInfo.newsId ?: "")
                    intent.putExtra("webUrl", newsInfo.linkUrl ?: "")
                    activity.startActivity(intent)
                }
            }
            1 -> {
                // Open article detail
                val position = value as Int
                val fragment = target as NewsFragment
                val newsInfo = fragment.items[position]
                if (newsInfo.viewType == 0 && newsInfo.newsId != null && newsInfo.linkUrl != null) {
                    // The analytics event is logged only for entries that actually open, because
                    // it sits inside the same viewType and null check.
                    Analytics.logEvent("news_read_click", null)
                    // requireContext throws if the fragment is no longer attached.
                    val context = fragment.requireContext()
                    val intent = Intent(context, NewsWebActivity::class.java)
                    intent.putExtra("newsId", newsInfo.newsId ?: "")
                    intent.putExtra("webUrl", newsInfo.linkUrl ?: "")
                    context.startActivity(intent)
                }
            }
            2 -> {
                // Start compression task
                val isChecked = value as Boolean
                val activity = target as CompressSetActivity
                // When the activity has no song, nothing happens.
                val trackData = activity.song
                if (trackData != null) {
                    // Results go to a my_audio folder under the app's internal files directory,
                    // which is created on first use.
                    val filesDir = MyApp.instance.filesDir
                    val outputDir = File(filesDir, "my_audio")
                    if (!outputDir.exists()) {
                        outputDir.mkdirs()
                    }
                    // The true argument makes the match ignore case, so ".WAV" also takes the FLAC
                    // path.
                    if (trackData.path.endsWith(".wav", true)) {
                        // Convert the WAV file to FLAC
                        val outputDirStr = outputDir.absolutePath
                        val trackPath = trackData.path
                        // Extracts the bare file name: for "/music/song.wav", nameStart is 7 and
                        // lastDot is 11, giving "song". With no slash nameStart is 0, and with a
                        // leading-dot name like "/music/.wav" nameStart equals lastDot; either way
                        // the check fails and a random UUID becomes the name.
                        val nameStart = trackPath.lastIndexOf('/') + 1
                        val lastDot = trackPath.lastIndexOf('.')
                        val newFileName = if (1 <= nameStart && nameStart < lastDot) {
                            trackPath.substring(nameStart, lastDot)
                        } else {
                            UUID.randomUUID().toString()
                        }
                        val fullOutputPath = "$outputDirStr/$newFileName.flac"
                        // Runs on Dispatchers.IO inside the activity's lifecycle scope, so the
                        // conversion is cancelled if that lifecycle is destroyed.
                        activity.lifecycle.coroutineScope.launch(
                            Dispatchers.IO,
                            block = { StartCompressSuspend.run(trackData, fullOutputPath, activity) }
                        )
                    } else {
                        // Re-encode at the selected bitrate
                        val binding = activity.getViewBinding() as CompressSetBinding
                        // Best quality maps to 256 and save space maps to 128; any other
                        // selection, including none, uses 192.
                        val bitrate = when {
                            binding.rbBestQuality.isChecked() -> 256
                            binding.rbSaveSpace.isChecked() -> 128
                            else -> 192
                        }
                        // Keeps the original file name and extension but moves it into my_audio:
                        // "/sdcard/a.mp3" becomes ".../my_audio/a.mp3". A path without a slash is
                        // passed on unchanged.
                        var destinationPath = trackData.path
                        val destinationDir = outputDir.absolutePath
                        val lastSlash = destinationPath.lastIndexOf('/')
                        if (lastSlash != -1) {
                            val fileName = destinationPath.substring(lastSlash + 1)
                            destinationPath = if (destinationDir.endsWith("/", false)) {
                                destinationDir + fileName
                            } else {
                                "$destinationDir/$fileName"
                            }
                        }
                        // Launched like the WAV branch, on IO and tied to the activity lifecycle.
                        activity.lifecycle.coroutineScope.launch(
                            Dispatchers.IO,
                            block = { StartCompressResampleSuspend.run(trackData, destinationPath, bitrate, activity) }
                        )
                    }
                }
            }
            3 -> {
                // Album detail actions
                val position = value as Int
                val activity = target as AlbumDetailActivity
                // Only positions 1 and 2 are handled; any other value does nothing.
                when (position) {
                    1 -> {
                        // Rename dialog
                        val dialog = BottomPromptDialog(activity)
                        dialog.binding.titleText.setText(2131951926)
                        dialog.showPlaceholder()
                        val albumInfo = activity.albumInfo
                        // A missing album or a missing title both leave the prompt empty.
                        val currentName = if (albumInfo != null) albumInfo.title ?: "" else ""
                        dialog.setPromptText(currentName)
                        dialog.limitInputLength()
                        // The text entered in the dialog is delivered to a CallbackDispatcher
                        // bound to this activity.
                        dialog.setTextCallback(CallbackDispatcher(activity, 4))
                        dialog.show()
                    }
                    2 -> {
                        ArtistActions.handleAlbumAction(activity)
                    }
                }
            }
            4 -> {
                // Batch operate action
                val view = value as View
                val activity = target as BatchOperateActivity
                // The BatchOperateCoroutine instance is itself the suspend block; lifecycleScope
                // runs it on the main dispatcher and cancels it when the activity is destroyed.
                activity.lifecycleScope.launch(block = BatchOperateCoroutine(activity, null))
            }
            5 -> {
                // Process the returned song list
                val transformedData = value as List<*>
                val activity = target as PlayListDetailActivity
                // The cast to List<Long> is unchecked, so a wrong element type only surfaces when
                // loadSongList reads the elements.
                activity.lifecycleScope.launch(
                    block = { activity.loadSongList(transformedData as List<Long>, activity) }
                )
            }
            6 -> {
                // Handle song item click
                val position = value as Int
                // Logged on every click, before the viewType check, so it also counts items that
                // trigger no action.
                AnalyticsLogger.logRemoteEvent("era_songs_click")
                val activity = target as ClassicPlaylistDetailActivity
                val trackData = activity.songList[position] as TrackModel
                when (trackData.viewType) {
                    0 -> {
                        // Plays just the clicked track, as a one-element list starting at index 0.
                        activity.playTracks(Collections.singletonList(trackData), 0)
                    }
                    2 -> {
                        activity.openWebSearch(trackData)
                    }
                }
            }
            7 -> {
                // Apply the animated offset unless the user is scrolling the lyrics
                val floatValue = value as Float
                val lyricView = target as LyricViewX
                val scroller = lyricView.scroller
                // The animated offset is applied only while the user is not scrolling, touching or
                // flinging, so manual interaction takes precedence; invalidate then schedules a
                // redraw with the new offset.
                if (!scroller.isScrolling && !lyricView.isTouching && !lyricView.isFlinging) {
                    lyricView.currentOffset = floatValue
                    lyricView.invalidate()
                }
            }
            8 -> {
                // Update lyric view visibility
                val isExpanded = value as Boolean
                val dialog = target as LyricsDialog
                // In both states the animation is stopped, shapeContainer is set to GONE (8) and
                // constraintBottom to VISIBLE (0).
                if (isExpanded) {
                    val binding = dialog.binding
                    binding.lottieView.cancelAnimation()
                    binding.shapeContainer.setVisibility(8)
                    binding.constraintBottom.setVisibility(0)
                } else {
                    val binding = dialog.binding
                    binding.lottieView.cancelAnimation()
                    binding.shapeContainer.setVisibility(8)
                    binding.constraintBottom.setVisibility(0)
                    // Only when collapsed, and only if no lyric entries are loaded, is group made
                    // visible.
                    if (binding.lyricView.getLyricEntryList().isEmpty()) {
                        binding.group.setVisibility(0)
                    }
                }
            }
            9 -> {
                // Navigate to folder detail
                val position = value as Int
                val fragment = target as FolderFragment
                // fragment.context is null once the fragment is detached, in which case no
                // activity is started.
                val folderData = fragment.items[position] as folder.Folder
                val context = fragment.context
                if (context != null) {
                    context.startActivity(
                        Intent(context, FolderDetailActivity::class.java).putExtras(
                            bundleOf(
                                Pair("key_folder_name", folderData.title),
                                Pair("key_folder_path", folderData.path)
                            )
                        )
                    )
                }
            }
            10 -> {
                // Open playlist detail
                val view = value as View
                (target as PlaylistFragment).onItemClick(4)
            }
            11 -> {
                // Dismiss and run the confirm callback
                val view = value as View
                val dialog = target as ConfirmDialog
                // The dialog is dismissed before the callback runs, and a null onConfirm simply
                // leaves it dismissed.
                dialog.dismiss()
                val callback = dialog.onConfirm
                callback?.invoke()
            }
            12 -> {
                // Reset the value to -1
                val isSet = value as Boolean
                // A false value leaves the LiveData untouched; postValue may be called from any
                // thread and delivers the change on the main thread.
                if (isSet) {
                    val liveData = target as MutableLiveData<Int>
                    liveData.postValue(-1)
                }
            }
            13 -> {
                // Resume playback
                val view = value as View
                val fragment = target as MiniPlayerFragment
                val baseActivity = fragment.getBaseActivity()
                // When the fragment has no base activity, the click does nothing.
                baseActivity?.resumePlayback()
            }
            14 -> {
                // Navigate to playlist detail
                val view = value as View
                val fragment = target as SettingFragment
                val context = fragment.context
                if (context != null) {
                    context.startActivity(
                        Intent(context, PlayListDetailActivity::class.java).putExtras(
                            bundleOf(Pair("key_playlist_id", 1L))
                        )
                    )
                }
            }
            15 -> {
                // Update song info
                val view = value as View
                val activity = target as SongModifyActivity
                val binding = activity.getViewBinding() as EditTagBinding
                // Fields are trimmed before checking, so whitespace-only input counts as empty,
                // while null text passes. Album, title and artist are checked in that order, and
                // the first empty one shows its toast and stops the save.
                val albumName = binding.albumInput.text?.trim()?.toString()
                if (albumName != null && albumName.length == 0) {
                    val context = activity
                    val errorMsg = context.resources.getString(2131951995)
                    UiUtils.showToast(context, errorMsg)
                } else {
                    val songTitle = binding.titleInput.text?.trim()?.toString()
                    if (songTitle != null && songTitle.length == 0) {
                        val context = activity
                        val errorMsg = context.resources.getString(2131951994)
                        UiUtils.showToast(context, errorMsg)
                    } else {
                        val songArtist = binding.artistInput.text?.trim()?.toString()
                        if (songArtist != null && songArtist.length == 0) {
                            val context = activity
                            val errorMsg = context.resources.getString(2131951996)
                            UiUtils.showToast(context, errorMsg)
                        } else {
                            // Returns without saving if the activity has no song loaded.
                            val modifiedSong = activity.songInfo ?: return
                            // The cover is replaced only when the icon's tag holds a String; any
                            // other tag keeps the existing coverArt.
                            val imageTag = binding.leftIcon.getTag()
                            if (imageTag is String) {
                                modifiedSong.coverArt = imageTag
                            }
                            modifiedSong.title = binding.albumInput.text?.toString()?.trim()?.toString() ?: ""
                            modifiedSong.album = binding.titleInput.text?.toString()?.trim()?.toString() ?: ""
                            modifiedSong.artist = binding.artistInput.text?.toString()?.trim() ?: ""
                            // The save runs on the activity's lifecycle scope, which uses the main
                            // dispatcher, and stops if the lifecycle is destroyed.
                            activity.lifecycle.coroutineScope.launch(
                                block = { SongModifySaveTrackCoroutine(activity, modifiedSong).run() }
                            )
                        }
                    }
                }
            }
            else -> {
                // Default action - handle player action
                val item = value as TrackInfo
                val activity = target as SongPlayerActivity
                // The track goes to the player controller first, and then the banner delegate, if
                // present, is asked for an ad with true.
                activity.runOnController(PlayerAction(item, true, activity))
                val adHelper = activity.bannerDelegate
                adHelper?.requestAd(true)
            }
        }
    }
}
