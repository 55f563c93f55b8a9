/*
 * Coroutine continuation for PushDataFactory.pickSinglePush. When resumed, it saves the delivered
 * value in result and calls pickSinglePush again with itself, so the method continues from its
 * saved point.
 */
package app.push;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushRelativeNewUser", f = "PushRelativeNewUser.kt", l = {89, 94, 95}, m = "getNoSongPushList")
public final class PushRelativeNewUserNoSongContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public final PushDataFactory owner;

    public PushRelativeNewUserNoSongContinuation(PushDataFactory factory, Continuation continuation) {
        super(continuation);
        this.owner = factory;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The top bit of resultState tells pickSinglePush that it is being resumed rather than
        // called afresh.
        this.resultState |= 0x80000000;
        return this.owner.pickSinglePush(this);
    }
}
