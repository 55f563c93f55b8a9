/*
 * Coroutine continuation for PushDataFactory.pickPushList. When resumed, it saves the delivered
 * value in result and calls pickPushList again with itself, so the method continues from its saved
 * point.
 */
package app.push;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushRelativeNewUser", f = "PushRelativeNewUser.kt", l = {71, 76, 77, 78, 79, 80}, m = "getHasSongPushList")
public final class PushRelativeNewUserSongContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public final PushDataFactory owner;

    public PushRelativeNewUserSongContinuation(PushDataFactory factory, Continuation continuation) {
        super(continuation);
        this.owner = factory;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The top bit of resultState tells pickPushList that it is being resumed rather than
        // called afresh.
        this.resultState |= 0x80000000;
        return this.owner.pickPushList(this);
    }
}
