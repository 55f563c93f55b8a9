/*
 * Keeps the suspended state of the tracker's checkInvalidatedTables call so that it can resume:
 * the resume result, a label, one saved value and the owning tracker.
 */
package app.common;

import androidx.room.TriggerBasedInvalidationTracker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "androidx.room.TriggerBasedInvalidationTracker", f = "InvalidationTracker.kt", l = {440, 448}, m = "checkInvalidatedTables")
public final class CheckInvalidatedTablesContinuation extends ContinuationImpl {
    public Object savedValue;
    public int label;
    public final TriggerBasedInvalidationTracker tracker;

    public Object result;

    public CheckInvalidatedTablesContinuation(final TriggerBasedInvalidationTracker this$0, final ContinuationImpl $completion) {
        super($completion);
        this.tracker = this$0;
    }

    @Override
    public final Object invokeSuspend(@NotNull final Object $result) {
        this.result = $result;
        // OR with Integer.MIN_VALUE sets only the sign bit, so label 2 becomes 0x80000002 and its
        // low bits survive.
        this.label |= Integer.MIN_VALUE;
        return TriggerBasedInvalidationTracker.a(this.tracker, null, this);
    }
}
