/*
 * Holds the suspended state of ReadyFlagHolder.loadConfig, keeping the holder, lock, AdConfig and
 * AdUnit between suspension points; invokeSuspend resumes the method by calling it again with this
 * frame and a null first argument.
 */
package app.ads5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import admodel.AdConfig;
import sync.AsyncLock;

public final class ConfigContinuation extends ContinuationImpl {
    /**
     * Holds the resume point, and every resume also sets its sign bit.
     */
    public int stateBits;
    public Object result;
    public final ReadyFlagHolder outer;
    public ReadyFlagHolder manager;
    public AsyncLock mutex;
    public AdConfig impression;
    public AdUnit adapter;

    public ConfigContinuation(ReadyFlagHolder holder, ContinuationImpl frame) {
        super(frame);
        this.outer = holder;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        // Store the result, mark the frame as resumed and re-enter the suspending method.
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.outer.loadConfig(null, this);
    }
}
