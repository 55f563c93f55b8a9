/*
 * Holds the suspended state of the static ReadyFlagHolder.runWaterfall, keeping the config,
 * loader, lock, a cached value and an item list between suspension points. On resume it stores the
 * result, sets the sign bit of stateBits and calls runWaterfall again with the same outer holder
 * and this frame, passing null or zero for every other argument.
 */
package app.ads5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import admodel.AdConfig;
import sync.AsyncLock;

public final class WaterfallContinuation extends ContinuationImpl {
    public int stateBits;
    public Object result;
    public AdConfig impression;
    public ReadyFlagHolder loader;
    public final ReadyFlagHolder outer;
    public AsyncLock mutex;
    public Object cachedValue;
    public List items;

    /**
     * frame is the caller's continuation, which receives the result once the resumed method
     * completes.
     */
    public WaterfallContinuation(ReadyFlagHolder holder, ContinuationImpl frame) {
        super(frame);
        this.outer = holder;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        // Store the result, mark the frame as resumed and re-enter the suspending method.
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return ReadyFlagHolder.runWaterfall(this.outer, null, null, null, 0, null, this);
    }
}
