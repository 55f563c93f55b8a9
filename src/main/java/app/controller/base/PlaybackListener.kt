package app.controller.base

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

/**
 * Player events a controller screen hands on to its fragments: BaseControllerActivity implements
 * it and forwards each call to every entry of its listeners list, BaseControllerFragment adds
 * itself there. Every member does nothing unless overridden.
 */
interface PlaybackListener {

    fun onPlaybackInfoChanged(playbackInfo: MediaMetadata) {}

    fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    fun onMediaItemTransition(reason: Int, mediaItem: MediaItem?) {}

    fun onPlaybackStateChanged(playbackState: Int) {}

    fun onRepeatModeChanged(repeatMode: Int) {}

    fun onPlayingStateChanged(isPlaying: Boolean) {}

    fun onMediaItemAdded(index: Int, mediaItem: MediaItem?) {}
}
