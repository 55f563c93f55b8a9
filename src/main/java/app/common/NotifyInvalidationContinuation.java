/*
 * Keeps the suspended state of notifyInvalidation on TriggerBasedInvalidationTracker. The owner is
 * fixed at construction, while tracker and options are writable slots for values held across a
 * suspension.
 */
package app.common;

import androidx.room.TriggerBasedInvalidationTracker;

import app.tables.TableSet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "androidx.room.TriggerBasedInvalidationTracker", f = "InvalidationTracker.kt", l = {412}, m = "notifyInvalidation")
public final class NotifyInvalidationContinuation extends ContinuationImpl {
    public int label;
    public TriggerBasedInvalidationTracker tracker;
    public TableSet options;

    public Object result;
    public final TriggerBasedInvalidationTracker owner;

    public NotifyInvalidationContinuation(final TriggerBasedInvalidationTracker this$0, final ContinuationImpl $completion) {
        super($completion);
        this.owner = this$0;
    }

    @Override
    public final Object invokeSuspend(@NotNull final Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // On resumption it stores the result, sets the sign bit of label, and passes the owner and
        // this object to b, returning whatever b returns.
        return TriggerBasedInvalidationTracker.b(this.owner, this);
    }
}
