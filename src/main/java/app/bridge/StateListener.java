/*
 * Delivers one of two player events from a stored PlaybackInfo, with kind choosing which one. Kind
 * 0 reports the loading flag and any other kind reports play-when-ready with the playback state.
 */
package app.bridge;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class StateListener implements ListenerSet.Event {

    public final int kind;
    public final PlaybackInfo owner;

    public StateListener(PlaybackInfo playbackInfo, int kind) {
        this.kind = kind;
        this.owner = playbackInfo;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Player.Listener listener = (Player.Listener) obj;
                PlaybackInfo info = this.owner;
                // The loading flag goes to both the older and the newer callback, so a listener
                // that overrides only one of them still gets it.
                listener.onLoadingChanged(info.isLoading);
                listener.onIsLoadingChanged(info.isLoading);
                return;
            default:
                Player.Listener stateListener = (Player.Listener) obj;
                PlaybackInfo stateInfo = this.owner;
                // Play-when-ready and the playback state are sent together in one call.
                stateListener.onPlayerStateChanged(stateInfo.playWhenReady, stateInfo.playbackState);
                return;
        }
    }
}
