package app.library;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;

import app.controller.base.BaseControllerActivity;

/**
 * Hands the media controller's player events on to a controller screen, which forwards them to its
 * fragments (app.controller.base.PlaybackListener). Two bridges are equal when they serve the same
 * activity, so a screen leaving (SongPlayerLauncher kind 0, from onDestroy) can take its bridge off
 * the controller with a new instance.
 */
public final class ControllerEventBridge implements Player.Listener {

    public final BaseControllerActivity activity;

    public ControllerEventBridge(BaseControllerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        activity.onPlaybackInfoChanged(mediaMetadata);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        activity.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        activity.onMediaItemTransition(reason, mediaItem);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        activity.onPlaybackStateChanged(playbackState);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        activity.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        activity.onPlayingStateChanged(isPlaying);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ControllerEventBridge && ((ControllerEventBridge) other).activity == activity;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(activity);
    }
}
