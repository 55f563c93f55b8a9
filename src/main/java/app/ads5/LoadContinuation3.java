/*
 * Continuation state for ImpressionTracker.load. It keeps the resumed result and a label, and
 * re-enters load with itself so the suspended call can carry on.
 */
package app.ads5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadContinuation3 extends ContinuationImpl {
    public ImpressionTracker savedTracker;
    public Object result;
    public int label;
    public final ImpressionTracker owner;

    public LoadContinuation3(ImpressionTracker impressionTracker, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = impressionTracker;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // marks a resumed call so load() continues from its saved state
        this.label |= Integer.MIN_VALUE;
        // The first argument is null because the saved state lives in this object, which load
        // receives as its continuation.
        return this.owner.load(null, this);
    }
}
