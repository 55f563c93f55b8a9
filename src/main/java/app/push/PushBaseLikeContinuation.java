/*
 * Coroutine continuation for PushNotifier.fillUlikeInfo. It carries a state slot, three PushData
 * slots and the resumed result; on resumption it re-enters fillUlikeInfo with null as the first
 * argument and itself as the continuation.
 */
package app.push;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushBase", f = "PushBase.kt", l = {194, 201, 201}, m = "getPushLike")
public final class PushBaseLikeContinuation extends ContinuationImpl {
    public int resultState;
    // This class writes only result and resultState; the other fields are left for the owner's
    // method to use across suspensions.
    public Object state;
    public Object result;
    public PushData lastPush;
    public PushData prevPush;
    public PushData currentPush;
    public final PushNotifier owner;

    public PushBaseLikeContinuation(PushNotifier notifier, Continuation continuation) {
        super(continuation);
        this.owner = notifier;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The top bit lets fillUlikeInfo tell a resumption from a first call.
        this.resultState |= 0x80000000;
        return this.owner.fillUlikeInfo(null, this);
    }
}
