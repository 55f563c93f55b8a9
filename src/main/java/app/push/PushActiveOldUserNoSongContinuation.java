/*
 * Coroutine continuation for PushSelector.pickList. When resumed, it saves the delivered value in
 * result and calls pickList again with itself, so the method carries on from its saved point.
 */
package app.push;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushActiveOldUser", f = "PushActiveOldUser.kt", l = {89, 94, 95}, m = "getNoSongPushList")
public final class PushActiveOldUserNoSongContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public final PushSelector owner;

    public PushActiveOldUserNoSongContinuation(PushSelector selector, Continuation continuation) {
        super(continuation);
        this.owner = selector;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The top bit of resultState tells pickList that it is being resumed rather than called
        // afresh.
        this.resultState |= 0x80000000;
        return this.owner.pickList(this);
    }
}
