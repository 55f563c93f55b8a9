/*
 * Handles media items with a start position that may arrive more than once. The first one
 * completes the SettableFuture. Each later one reorders the service player's items around its
 * start index. The BooleanRef records whether the first one has been seen.
 */
package app.callback;

import kotlin.jvm.internal.Ref.BooleanRef;
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.playlist4.PlayerUtils;
import androidx.media3.session.MediaSession;
import com.google.common.util.concurrent.SettableFuture;
import kotlin.jvm.internal.Ref;

public final class PlayerEventListener implements Function1 {
    public final Ref.BooleanRef state;
    public final SettableFuture callback;
    public final PlaybackService service;

    public PlayerEventListener(Ref.BooleanRef state, SettableFuture callback, PlaybackService service) {
        this.state = state;
        this.callback = callback;
        this.service = service;
    }

    @Override
    public final Object invoke(Object eventObj) {
        MediaSession.MediaItemsWithStartPosition event = (MediaSession.MediaItemsWithStartPosition) eventObj;
        // The future is set only while the flag is false, and the flag is then set to true. So a
        // future can take only one value, and later items go to the player.
        if (!state.element) {
            callback.set(event);
            state.element = true;
        } else {
            // Later items do not touch the future; they change the current player's queue at once.
            PlayerUtils.reorderAroundIndex(service.getPlayer(), event.mediaItems, event.startIndex);
        }
        return Unit.INSTANCE;
    }
}
