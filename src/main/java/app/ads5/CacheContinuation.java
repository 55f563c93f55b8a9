/*
 * Saves the locals of BidRequestHelper.requestBids across suspension points. When the awaited call
 * completes, invokeSuspend records its result, sets the sign bit of stateBits and calls
 * requestBids again with this frame, passing null for the two ordinary arguments.
 */
package app.ads5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import android.util.LongSparseArray;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheContinuation extends ContinuationImpl {
    public int stateBits;
    public Object result;
    public LongSparseArray cache;
    public ArrayList pending;
    public ArrayList completed;
    public final BidRequestHelper owner;

    public CacheContinuation(BidRequestHelper bidRequestHelper, ContinuationImpl frame) {
        super(frame);
        this.owner = bidRequestHelper;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        // Store the result, mark the frame as resumed and re-enter the suspending method.
        this.result = result;
        // The sign bit tells the re-entered method that this frame was already started, so it
        // resumes from the saved state instead of building a new frame.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.requestBids(null, null, this);
    }
}
