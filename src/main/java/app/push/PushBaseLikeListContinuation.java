/*
 * Coroutine continuation for PushNotifier.buildUlikePushes. It holds a List, an Iterator, two int
 * counters and several PushData slots between suspensions; on resumption it records the delivered
 * value and re-enters buildUlikePushes with null as the first argument and itself as the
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

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushBase", f = "PushBase.kt", l = {144, 153, 153, 161, 169, 169}, m = "getPushLikeList")
public final class PushBaseLikeListContinuation extends ContinuationImpl {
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

    public PushBaseLikeListContinuation(PushNotifier notifier, Continuation continuation) {
        super(continuation);
        this.owner = notifier;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The top bit lets buildUlikePushes tell a resumption from a first call.
        this.resultState |= 0x80000000;
        return this.owner.buildUlikePushes(null, this);
    }
}
