/*
 * Coroutine continuation for PushNotifier.fillEqualizerInfo. It carries three PushData slots and
 * the resumed result; on resumption it re-enters fillEqualizerInfo with null as the first argument
 * and itself as the continuation.
 */
package app.push;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushBase", f = "PushBase.kt", l = 282, m = "getPushEqualizer")
public final class PushBaseEqualizerContinuation extends ContinuationImpl {
    /**
     * This class writes only result and resultState; the PushData fields are left for the owner's
     * method to fill and read across suspensions.
     */
    public PushData currentPush;
    public int resultState;
    public PushData lastPush;
    public PushData prevPush;
    public Object result;
    public final PushNotifier owner;

    public PushBaseEqualizerContinuation(PushNotifier notifier, Continuation continuation) {
        super(continuation);
        this.owner = notifier;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The top bit lets fillEqualizerInfo tell a resumption from a first call.
        this.resultState |= 0x80000000;
        return this.owner.fillEqualizerInfo(null, this);
    }
}
