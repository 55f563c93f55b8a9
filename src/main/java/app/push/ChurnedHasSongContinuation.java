/*
 * Holds the saved state of ChurnedUserPushSource.pickMultiplePushes while that suspend method is
 * paused. The constructor keeps the owning source and the caller's continuation. When the method
 * is resumed, invokeSuspend stores the incoming value and calls pickMultiplePushes again with this
 * same object.
 */
package app.push;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushChurnedUser", f = "PushChurnedUser.kt", l = {74,
        75, 81, 82, 83, 84}, m = "getHasSongPushList")
public final class ChurnedHasSongContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChurnedUserPushSource this$0;

    public ChurnedHasSongContinuation(ChurnedUserPushSource source, Continuation completion) {
        super(completion);
        this.this$0 = source;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Setting the sign bit marks this frame as resumed for pickMultiplePushes, while the lower
        // bits keep the step to continue from.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.pickMultiplePushes(this);
    }
}
