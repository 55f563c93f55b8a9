package app.library;

import continuation.ContinuationBase;
import coroutine.internal2.DebugMetadata;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps countTracks' result and label between suspensions.
 */
@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.AudioHelper", f = "AudioHelper.kt", l = 216, m = "getPlaylistTrackCount")
public final class PlaylistTrackCountContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final MediaLibraryHelper owner;

    public PlaylistTrackCountContinuation(MediaLibraryHelper audioHelper, ContinuationBase continuation) {
        super(continuation);
        this.owner = audioHelper;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit of label marks this call as a resumption, with this object passed back as
        // the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.countTracks(0L, this);
    }
}
