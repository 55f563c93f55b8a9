/*
 * Coroutine continuation for PushFetcher.pickSingle. When resumed, it saves the delivered value in
 * result and calls pickSingle again with itself, so the method continues from its saved point.
 */
package app.push;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushNewUser", f = "PushNewUser.kt", l = {76, 78}, m = "getNoSongPushList")
public final class PushNewUserNoSongContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public final PushFetcher owner;

    public PushNewUserNoSongContinuation(PushFetcher fetcher, Continuation continuation) {
        super(continuation);
        this.owner = fetcher;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The top bit of resultState tells pickSingle that it is being resumed rather than called
        // afresh.
        this.resultState |= 0x80000000;
        return this.owner.pickSingle(this);
    }
}
