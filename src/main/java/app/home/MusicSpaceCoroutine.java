package app.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine block MusicTabsFragment launches when its flag is true: it scans the music space through scanMusicSpace.
 * The int (the block's arity) and the completion are accepted for the callers' form and not kept;
 * the coroutine machinery passes its own continuation to invoke.
 */
public final class MusicSpaceCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public MusicSpaceCoroutine(int arity, Continuation<?> continuation) {
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return MusicSpaceCoroutineKt.scanMusicSpace(continuation);
    }
}
