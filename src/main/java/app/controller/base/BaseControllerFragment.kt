package app.controller.base

import android.os.Bundle
import app.base.BaseFragment
import app.media3.TrackModel
import app.playlist4.toTrack
import app.ui.base.StatusViewModel
import app.util.Throttle
import androidx.media3.common.MediaItem
import androidx.viewbinding.ViewBinding

abstract class BaseControllerFragment<VM : StatusViewModel, VB : ViewBinding>(
    hasStandardMenu: Boolean = false
) : BaseFragment<VM, VB>(hasStandardMenu), PlaybackListener {

    /**
     * Added media items reach onSongClicked through this tracker, never directly.
     */
    val selectionTracker =
        Throttle<TrackModel>(this::onSongClicked)

    open fun onSongClicked(trackModel: TrackModel?) {
        // by default, we dont do anything.
    }

    /**
     * Final so subclasses react through onSongClicked instead. Null items, and items whose toTrack
     * gives null, are dropped.
     */
    final override fun onMediaItemAdded(index: Int, mediaItem: MediaItem?) {
        mediaItem?.let { item ->
            item.toTrack()?.let { track ->
                selectionTracker.submit(track)
            }
        }
    }

    /** The track the player moved to; null items, and items whose toTrack gives null, are dropped. */
    open fun onTrackItemTransition(track: TrackModel) {}

    override fun onMediaItemTransition(reason: Int, mediaItem: MediaItem?) {
        mediaItem?.toTrack()?.let { onTrackItemTransition(it) }
        // The item the player moved to also reaches onSongClicked (the mini player's song).
        onMediaItemAdded(reason, mediaItem)
    }

    /** Whether the player is playing, as the host activity reports it (both hooks get it). */
    open fun onIsPlayingChanged(isPlaying: Boolean) {}
    open fun onPlayingChanged(isPlaying: Boolean) {}

    override fun onPlayingStateChanged(isPlaying: Boolean) {
        onIsPlayingChanged(isPlaying)
        onPlayingChanged(isPlaying)
    }

    fun getBaseActivity(): BaseControllerActivity<*, *>? {
        return activity as? BaseControllerActivity<*, *>
    }

    /** The host as a controller activity, or null when detached or hosted elsewhere. */
    fun hostActivity(): BaseControllerActivity<*, *>? = getBaseActivity()

    /** True while the fragment is added and its view exists. */
    fun isViewReady(): Boolean = isAdded && view != null

    /** The binding, or null before it is created. */
    val bindingOrNull: VB?
        get() = if (view == null) null else runCatching { mViewBind }.getOrNull()

    fun playSongs(
        songs: List<TrackModel>,
        startIndex: Int = 0,
        hasInitialPlayback: Boolean = true
    ) {
        // Playback always starts at position 0. Does nothing if the host is not a
        // BaseControllerActivity.
        getBaseActivity()?.playTracks(
            tracks = songs,
            startIndex = startIndex,
            startMs = 0,
            showPlayer = hasInitialPlayback
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removed again in onDestroy so the activity stops notifying a destroyed fragment.
        getBaseActivity()?.listeners?.add(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        getBaseActivity()?.listeners?.remove(this)
    }
}
