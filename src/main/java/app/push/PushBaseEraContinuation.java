/*
 * Coroutine continuation for PushNotifier.fillEraInfo. It holds PushData and untyped state slots
 * between suspensions; on resumption it records the delivered value and re-enters fillEraInfo with
 * null as the first argument and itself as the continuation.
 */
package app.push;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushBase", f = "PushBase.kt", l = {256, 264, 264, 270}, m = "getPushEra")
public final class PushBaseEraContinuation extends ContinuationImpl {
    public int resultState;
    // This class writes only result and resultState; the state and PushData slots are for the
    // owner's method.
    public Object state;
    public PushData pushData;
    public Object stateY;
    public Object stateZ;
    public PushData previousPush;
    public Object result;
    public final PushNotifier owner;

    public PushBaseEraContinuation(PushNotifier notifier, Continuation continuation) {
        super(continuation);
        this.owner = notifier;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The top bit lets fillEraInfo tell a resumption from a first call.
        this.resultState |= 0x80000000;
        return this.owner.fillEraInfo(null, this);
    }
}
