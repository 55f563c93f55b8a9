/*
 * Connects an activity to the shared media controller and turns app actions into playback,
 * player-screen, web-search, delete and rescan work. onCreate creates the process-wide
 * MediaControllerProvider if none exists, registers a ControllerEventBridge on the controller and
 * applies the launching intent. Controller work is queued through runOnController and runs once
 * the provider supplies a controller. The PlaybackListener callbacks forward each event to every
 * entry in listeners. Track transitions also go through trackThrottle to reach onTrackUpdated.
 */
package app.controller.base

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import ads.delegate.PageInterDelegate
import app.actions.WebSearchAction
import app.ads2.AdConfigCache
import app.ui.dialog.MessageDialog
import app.library.MediaControllerProvider
import app.library.MediaLibraryHelper
import app.library.SongPlayerLauncher
import app.library.ControllerEventBridge
import app.media3.TrackModel
import app.playlist4.MediaIdResolver
import app.playlist4.PlayerUtils
import app.playlist4.ScanCompletionListener
import app.playlist4.toTrack
import prefs.PreferenceStore
import app.util.PermissionCheckAction
import app.util.Throttle
import app.ui.base.StatusViewModel
import app.util2.DeviceUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity
import com.dormerex.musicplayer.mp3.audio.player.function.web.WebMiniActivity
import com.dormerex.musicplayer.mp3.audio.player.function.web.models.Website
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.media3.session.MediaController
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.viewbinding.ViewBinding

/**
 * Subclasses get playback events by adding PlaybackListener instances to listeners, because most
 * of the callbacks below are final.
 */
abstract class BaseControllerActivity<T : StatusViewModel, VB : ViewBinding> : ViewBindingActivity<T, VB>(), PlaybackListener {
    /**
     * Receivers of forwarded controller events, called in insertion order.
     */
    val listeners = ArrayList<PlaybackListener>()
    /**
     * Set at the start of onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: MediaControllerProvider
    /**
     * Wraps onTrackUpdated, and onMediaItemTransition submits each new track here instead of
     * calling the hook directly.
     */
    val trackThrottle = Throttle(this::onTrackUpdated)
    /**
     * The last intent applied to the queue, compared by reference in onResume so the same intent
     * is not played twice.
     */
    private var appliedIntent: Intent? = null

    /**
     * Empty hook for subclasses, reached only through trackThrottle.
     */
    open fun onTrackUpdated(track: TrackModel) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // The provider is built on the application context rather than the activity and is reused
        // by later activities.
        if (MediaControllerProvider.instance == null) {
            MediaControllerProvider.instance = MediaControllerProvider(applicationContext as Application)
        }
        controller = MediaControllerProvider.instance!!
        controller.withController { it.addListener(ControllerEventBridge(this)) }
        super.onCreate(savedInstanceState)
        // Recorded before the queue is set, so the onResume that follows onCreate treats this
        // intent as already applied.
        appliedIntent = intent
        runOnController { setQueueAndPlayFromIntent(intent) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hands the controller to SongPlayerLauncher with argument 0; openSongPlayer uses the same
        // launcher with 1 after an ad.
        controller.withController { SongPlayerLauncher(this, 0).invoke(it) }
    }

    override fun onResume() {
        super.onResume()
        // Applies the intent only when it has not been applied already.
        if (intent !== appliedIntent) {
            appliedIntent = intent
            runOnController { setQueueAndPlayFromIntent(intent) }
        }
    }

    /**
     * Receiver-style variant, where block runs with the MediaController as this.
     */
    fun runOnController(block: MediaController.() -> Unit) {
        controller.withController(block)
    }

    /** The same, for the kind-switch handlers that take the controller as their argument. */
    @JvmName("runOnControllerHandler")
    fun runOnController(handler: (MediaController) -> Any?) {
        controller.withController { handler(it) }
    }

    /** Runs block once the media controller is connected (at once when it already is). */
    fun runWhenReady(block: () -> Unit) {
        controller.withController { block() }
    }

    /** Takes the given tracks (deleted or hidden from the library) off the play queue. */
    fun setQueue(sounds: List<TrackModel>) {
        // An empty completion lambda is passed, so callers get no signal when removal finishes.
        runOnController { QueueRemoveCallback(sounds, this@BaseControllerActivity) {}.invoke(this) }
    }

    /**
     * Opens the player screen first, through an ad when showAd is true, then plays only the tracks
     * whose viewType is 0; onShown is passed through to PlayerUtils.playSafely.
     */
    fun playTracks(tracks: List<TrackModel>, startIndex: Int = 0, startMs: Long = 0, showPlayer: Boolean = true, showAd: Boolean = true, onShown: ((Boolean) -> Unit)? = null) {
        if (showPlayer)
            openSongPlayer(showAd)
        val filtered = tracks.filter { it.viewType == 0 }
        // startIndex refers to the unfiltered list, so it is remapped: for [A(0), header(1), B(0)]
        // with startIndex 2, filtered is [A, B] and realIndex is 1. If the chosen item was
        // filtered out, playback starts at 0.
        val realIndex = if (filtered.size != tracks.size) filtered.indexOf(tracks[startIndex]).takeIf { it != -1 } ?: 0 else startIndex
        runOnController { PlayerUtils.playSafely(this, filtered, realIndex, startMs, true, onShown) }
    }

    final override fun onPlaybackInfoChanged(playbackInfo: MediaMetadata) {
        listeners.forEach { it.onPlaybackInfoChanged(playbackInfo) }
    }

    final override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        listeners.forEach { it.onShuffleModeEnabledChanged(shuffleModeEnabled) }
    }

    final override fun onMediaItemTransition(reason: Int, mediaItem: MediaItem?) {
        listeners.forEach { it.onMediaItemTransition(reason, mediaItem) }
        // Listeners get every transition, even with a null item, but only a non-null item
        // converted to a track reaches the throttle.
        val track = mediaItem?.toTrack() ?: return
        trackThrottle.submit(track)
    }

    final override fun onPlaybackStateChanged(playbackState: Int) {
        listeners.forEach { it.onPlaybackStateChanged(playbackState) }
    }

    final override fun onRepeatModeChanged(repeatMode: Int) {
        listeners.forEach { it.onRepeatModeChanged(repeatMode) }
    }

    /**
     * This callback is open, unlike the others, so an override must call super to keep listeners
     * informed.
     */
    override fun onPlayingStateChanged(isPlaying: Boolean) {
        listeners.forEach { it.onPlayingStateChanged(isPlaying) }
    }

    /**
     * With initial true it shows the "openplayer_inter" ad, whose callback launches the player
     * through SongPlayerLauncher with argument 1. With false it starts SongPlayerActivity directly
     * with empty extras.
     */
    fun openSongPlayer(initial: Boolean) {
        if (initial) {
            // With no "openplayer_inter" wrapper cached, the player opens without an ad.
            val intAd = AdConfigCache.findWrapper("openplayer_inter") ?: return openSongPlayer(false)
            PageInterDelegate.show(this, intAd) { SongPlayerLauncher(this, 1).invoke(it) }
        } else {
            startActivity(Intent(this, SongPlayerActivity::class.java).putExtras(bundleOf()))
        }
    }

    fun openPlayerWithAd() {
        // When the service flag is not set, play is requested on the controller before the player
        // opens.
        if (!PlaybackService.isServiceRunningFlag)
            resumePlayback()
        openSongPlayer(true)
    }

    fun resumePlayback() {
        runOnController { play() }
    }

    /**
     * With a "websongs_inter" wrapper cached, the search runs after the ad through
     * WebSearchAction; otherwise launchWebSearch runs at once.
     */
    fun openWebSearch(track: TrackModel) {
        val intAd = AdConfigCache.findWrapper("websongs_inter")
        if (intAd != null) {
            PageInterDelegate.show(this, intAd, WebSearchAction(2, this, track))
        } else {
            launchWebSearch(track)
        }
    }

    /**
     * Parses the "webSiteList" preference with Gson and keeps only type 1 entries. The first
     * remaining site supplies the URL template, and WebMiniActivity gets the URL plus the track's
     * details as extras.
     */
    fun launchWebSearch(track: TrackModel) {
        val webSiteListJson = PreferenceStore.getString("webSiteList")
        var listData: List<Website> = if (webSiteListJson.isNotEmpty()) {
            val type = object : TypeToken<List<Website>>() {}.type
            Gson().fromJson<MutableList<Website>>(webSiteListJson, type).filter { it.type == 1 }
        } else {
            emptyList()
        }
        // Fall back to the built-in sites when nothing usable is stored
        if (listData.isEmpty()) {
            val listOfWebsite = ArrayList<Website>()
            listOfWebsite.add(Website(name = "", iconRes = R.drawable.icon_soundcloud, jumpUrl = "https://soundcloud.com/search?q={soundName}", homeUrl = "https://soundcloud.com/"))
            listOfWebsite.add(Website(name = "", iconRes = R.drawable.ic_youtube, jumpUrl = "https://www.youtube.com/results?search_query={soundName}", homeUrl = "https://www.youtube.com/"))
            listData = listOfWebsite
        }

        var defaultWeb: Website? = listData.firstOrNull()
        var jumpUrl: String = defaultWeb?.jumpUrl ?: "https://soundcloud.com/search?q={soundName}"

        // A track's searchKey is used as the whole URL. Otherwise the title fills the template
        // with slashes removed, so "AC/DC" becomes "ACDC", and then encoded for the query.
        val webUrl = track.searchKey ?: jumpUrl.replace("{soundName}", Uri.encode(track.title.replace("/", "")))
        startActivity(Intent(this, WebMiniActivity::class.java).putExtras(bundleOf(
            "webUrl" to webUrl,
            "musicId" to track.attribute1,
            "musicCover" to track.coverArt,
            "videoUrl" to track.searchKeyAlt,
            "searchName" to track.title,
            "searchType" to 1,
        )))
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 300 is handled, and the shared companion callback gets true only for
        // RESULT_OK.
        if (requestCode == 300) {
            activityResultCallback?.invoke(resultCode == Activity.RESULT_OK)
        }
    }

    /**
     * If DeviceUtils.isScannerAvailable() is true, the work goes to PermissionCheckAction.
     * Otherwise a confirmation dialog is shown on the main thread, and Cancel reports false to
     * onDone without deleting.
     */
    fun deleteTracks(trackModels: List<TrackModel>, onBusy: ((Boolean) -> Unit)? = null, onDone: ((Boolean) -> Unit)? = null) {
        if (DeviceUtils.isScannerAvailable()) {
            PermissionCheckAction(trackModels, onBusy, onDone, this).invoke()
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                val d = MessageDialog(this@BaseControllerActivity)
                d.showSubtitle(R.string.caption)
                d.showMessageRes(R.string.msg_delete_file)
                d.setPositiveButton(R.string.delete) { deleteTracksConfirmJob(trackModels, onBusy, onDone)(true) }
                d.setNegativeButton(R.string.cancel) { onDone?.invoke(false) }
                d.show()
            }
        }
    }

    /**
     * Returns a function instead of deleting at once, so the dialog button can call it with true.
     * For true the order is onBusy(true), the delete on the IO dispatcher, onBusy(false), then
     * onDone(true); for false only onDone(false) runs. The coroutine belongs to lifecycleScope, so
     * if the activity is destroyed first the later callbacks may not run.
     */
    fun deleteTracksConfirmJob(tracks: List<TrackModel>, onBusy: ((Boolean) -> Unit)?, onDone: ((Boolean) -> Unit)?): (Boolean) -> Unit = { confirmed ->
        lifecycleScope.launch {
            if (confirmed) {
                onBusy?.invoke(true)

                withContext(Dispatchers.IO) {
                    MediaLibraryHelper(this@BaseControllerActivity).deleteTracks(tracks)
                }

                onBusy?.invoke(false)
            }
            onDone?.invoke(confirmed)
        }
    }

    /**
     * Rescans selected files before MediaDeleteCallback gets the tracks. If no track qualifies,
     * the callback receives the full list at once.
     */
    fun rescanMediaFiles(
        trackModels: List<TrackModel>,
        onDone: (Boolean) -> Unit,
    ) {
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val rescanCallback = MediaDeleteCallback(this, onDone, uri)
        // Tracks without a MediaStore id, or flagged ones, are scanned again first
        val tracks = trackModels.filter { it.mediaStoreId == 0L || (it.flags and 1) != 0 }
        if (tracks.isNotEmpty()) {
            val paths = tracks.map { it.path }
            // The resolver gets every input track, not only the rescanned ones, together with the
            // callback.
            val mediaIdResolver = MediaIdResolver(trackModels, this, rescanCallback)
            if (paths.isEmpty()) {
                mediaIdResolver()
            } else {
                for (path in paths) {
                    // Each path is broadcast as ACTION_MEDIA_SCANNER_SCAN_FILE and is also passed
                    // to MediaScannerConnection.scanFile below.
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    intent.data = Uri.fromFile(File(path))
                    sendBroadcast(intent)
                }
                // A mutable counter set to the path count, shared with ScanCompletionListener
                // along with the resolver.
                val remaining = Ref.IntRef()
                remaining.element = paths.size
                MediaScannerConnection.scanFile(applicationContext, paths.toTypedArray(), null,
                    ScanCompletionListener(remaining, mediaIdResolver))
            }
        } else {
            rescanCallback(trackModels)
        }
    }

    companion object {
        /**
         * Process-wide slot for the request-code-300 handler, shared by all activity instances, so
         * it must be set before the request starts.
         */
        var activityResultCallback: ((Boolean) -> Unit)? = null
    }
}
