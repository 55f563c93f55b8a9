/*
 * Holds what startTrackingTable on TriggerBasedInvalidationTracker keeps across suspension: a
 * table name, a TransactionRunner, a column count, two indices and a String array, plus the label
 * and the last result.
 */
package app.common;

import androidx.room.TriggerBasedInvalidationTracker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "androidx.room.TriggerBasedInvalidationTracker", f = "InvalidationTracker.kt", l = {323, 328}, m = "startTrackingTable")
public final class StartTrackingContinuation extends ContinuationImpl {
    public int columnCount;
    public int label;
    public TriggerBasedInvalidationTracker tracker;
    public String tableName;
    public TransactionRunner transactionRunner;
    public int tableIndex;
    public int triggerIndex;
    public String[] triggers;

    public Object result;
    public final TriggerBasedInvalidationTracker owner;

    public StartTrackingContinuation(final TriggerBasedInvalidationTracker this$0, final ContinuationImpl $completion) {
        super($completion);
        this.owner = this$0;
    }

    @Override
    public final Object invokeSuspend(@NotNull final Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Saves the result, sets label's sign bit and calls c with the owner, null, 0 and this
        // object, so the fields above stay with this instance between resumptions.
        return TriggerBasedInvalidationTracker.c(this.owner, null, 0, this);
    }
}
