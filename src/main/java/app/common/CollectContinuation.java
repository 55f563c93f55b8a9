/*
 * Holds the resume state of ObservedTableVersions.collect: the owning instance, a label and the
 * last result.
 */
package app.common;

import androidx.room.ObservedTableVersions;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "androidx.room.ObservedTableVersions", f = "InvalidationTracker.kt", l = {602}, m = "collect")
public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ObservedTableVersions tracker;

    public CollectContinuation(final ObservedTableVersions this$0, final ContinuationImpl $completion) {
        super($completion);
        this.tracker = this$0;
    }

    @Override
    public final Object invokeSuspend(@NotNull final Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters collect with a null first argument and this continuation. It discards
        // collect's return value and reports COROUTINE_SUSPENDED to its own caller, while label
        // keeps its low bits under the sign bit set above.
        this.tracker.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
