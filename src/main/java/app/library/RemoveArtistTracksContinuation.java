package app.library;

import org.jetbrains.annotations.NotNull;

import coroutine.internal2.Continuation2;
import coroutine.internal2.DebugMetadata;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.RoomHelper", f = "RoomHelper.kt", l = {340, 342, 342}, m = "removeTracksArtist")
public final class RemoveArtistTracksContinuation extends Continuation2 {
    public int state;

    public Object artist;

    public Object tracks;

    public Object result;

    public final RoomHelper roomHelper;

    public RemoveArtistTracksContinuation(RoomHelper roomHelper, Continuation2 completion) {
        super(completion);
        this.roomHelper = roomHelper;
    }

    @Override
    public final Object invokeSuspend(@NotNull final Object result) {
        this.result = result;
        // The sign bit is set before re-entering removeTracksArtist. The call's return value is
        // passed straight back.
        this.state |= Integer.MIN_VALUE;
        return this.roomHelper.removeTracksArtist(null, this);
    }
}
