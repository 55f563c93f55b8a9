/*
 * Suspension state for MediaLibraryHelper.getPlaylistTrackCount: resuming stores the result and
 * re-enters that function with this object, so it continues from label instead of starting over.
 */
package app.library;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.AudioHelper", f = "AudioHelper.kt", l = 216, m = "getPlaylistTrackCount")
public final class PlaylistTrackCountContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MediaLibraryHelper owner;

    public PlaylistTrackCountContinuation(MediaLibraryHelper audioHelper, Continuation continuation) {
        super(continuation);
        this.owner = audioHelper;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resume with this continuation rather than a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getPlaylistTrackCount(0L, this);
    }
}
