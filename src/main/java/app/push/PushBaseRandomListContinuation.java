/*
 * Coroutine continuation for PushNotifier.buildRandomPushes. It holds a List, an Iterator, two int
 * counters and several PushData slots between suspensions; on resumption it records the delivered
 * value and re-enters buildRandomPushes with null as the first argument and itself as the
 * continuation.
 */
package app.push;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushBase", f = "PushBase.kt", l = {113, 113, 121, 129, 129}, m = "getPushRandomList")
public final class PushBaseRandomListContinuation extends ContinuationImpl {
    public Object state;
    public PushData lastPush;
    public PushData prevPush;
    public PushData currentPush;
    // This class writes only result and resultState; index, count, pushes, iterator and the
    // PushData slots are for the owner's method to fill and read.
    public int index;
    public int count;
    public Object result;
    public int resultState;
    public PushNotifier notifier;
    public PushData pushData;
    public List pushes;
    public Iterator iterator;

    public final PushNotifier owner;

    public PushBaseRandomListContinuation(PushNotifier notifier, Continuation continuation) {
        super(continuation);
        this.owner = notifier;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The top bit lets buildRandomPushes tell a resumption from a first call.
        this.resultState |= 0x80000000;
        return this.owner.buildRandomPushes(null, this);
    }
}
