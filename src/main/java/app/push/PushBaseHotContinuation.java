/*
 * Coroutine continuation for PushNotifier.fillHotInfo. It holds PushData and untyped state slots
 * between suspensions; on resumption it records the delivered value and re-enters fillHotInfo with
 * null as the first argument and itself as the continuation.
 */
package app.push;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushBase", f = "PushBase.kt", l = {237, 245, 245, 251}, m = "getPushHot")
public final class PushBaseHotContinuation extends ContinuationImpl {
    public int resultState;
    // This class writes only result and resultState; the state and PushData slots are for the
    // owner's method.
    public Object state;
    public Object stateY;
    public Object stateZ;
    public Object result;
    public PushData previousPush;
    public PushData pushData;

    public final PushNotifier owner;

    public PushBaseHotContinuation(PushNotifier notifier, Continuation continuation) {
        super(continuation);
        this.owner = notifier;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The top bit lets fillHotInfo tell a resumption from a first call.
        this.resultState |= 0x80000000;
        return this.owner.fillHotInfo(null, this);
    }
}
