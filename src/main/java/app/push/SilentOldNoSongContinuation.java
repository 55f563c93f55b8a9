/*
 * Holds the saved state of SilentOldUserPushSource.pickSinglePush while that suspend method is
 * paused. The constructor keeps the owning source and the caller's continuation. When resumed,
 * invokeSuspend records the incoming value and calls pickSinglePush again with this frame.
 */
package app.push;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushSilentOldUser", f = "PushSilentOldUser.kt", l = {92,
        95}, m = "getNoSongPushList")
public final class SilentOldNoSongContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SilentOldUserPushSource this$0;

    public SilentOldNoSongContinuation(SilentOldUserPushSource source, Continuation completion) {
        super(completion);
        this.this$0 = source;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // The sign bit flags this frame as resumed for pickSinglePush, and the lower bits still
        // hold the step to continue from.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.pickSinglePush(this);
    }
}
