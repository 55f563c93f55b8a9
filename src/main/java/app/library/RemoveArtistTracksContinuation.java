/*
 * Carries a suspended removeTracksArtist call: state, artist, tracks and result hold its progress
 * between suspension points.
 */
package app.library;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;


@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.RoomHelper", f = "RoomHelper.kt", l = {340, 342, 342}, m = "removeTracksArtist")
public final class RemoveArtistTracksContinuation extends ContinuationImpl {
    public int state;

    public Object artist;

    public Object tracks;

    public Object result;

    public final RoomHelper roomHelper;

    public RemoveArtistTracksContinuation(RoomHelper roomHelper, Continuation completion) {
        super(completion);
        this.roomHelper = roomHelper;
    }

    @Override
    public final Object invokeSuspend(@NotNull final Object result) {
        this.result = result;
        // Setting the top bit of state follows the coroutine convention that marks a resumption,
        // so removeTracksArtist is re-entered with a null first argument and this continuation.
        this.state |= Integer.MIN_VALUE;
        return this.roomHelper.removeTracksArtist(null, this);
    }
}
