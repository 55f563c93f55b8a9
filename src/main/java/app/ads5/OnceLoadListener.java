/*
 * Bridges a BidLoader load callback to a suspended coroutine. The base LoadCallback handling
 * always runs first. After that, only the first success or failure resumes the continuation with
 * Unit, and the shared AtomicBoolean turns every later callback into a no-op for resumption.
 */
package app.ads5;

import kotlin.Result;
import kotlinx.coroutines.CancellableContinuation;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import kotlin.Result;
import admodel.AdConfig;
import kotlinx.coroutines.CancellableContinuation;

/**
 * 只回调成功/失败一次的加载监听，使用 {@link AtomicBoolean} 保证并发安全。
 */
public final class OnceLoadListener extends BidLoader<AdUnit>.LoadCallback {

    /** 是否已恢复过续体 */
    public final AtomicBoolean loadedFlag;

    /** 协程续体，成功/失败后恢复 */
    public final CancellableContinuation continuation;

    public OnceLoadListener(BidLoader loader, AtomicBoolean loadedFlag,
            CancellableContinuation continuation) {
        // Qualified super call binds this inner-class callback to the given loader instance.
        loader.super();
        this.loadedFlag = loadedFlag;
        this.continuation = continuation;
    }

    @Override
    public void onAdLoaded(AdUnit key, AdConfig value) {
        super.onAdLoaded(key, value);
        // getAndSet returns false only for the first caller, so a success racing a failure resumes
        // once; resuming the same continuation twice would throw.
        if (!loadedFlag.getAndSet(true)) {
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public void onAdLoadFailed(AdUnit key, AdConfig value, int code, String message) {
        super.onAdLoadFailed(key, value, code, message);
        // Failure also resumes with Unit, so the awaiting code cannot tell success from failure by
        // the resume value.
        if (!loadedFlag.getAndSet(true)) {
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(Unit.INSTANCE);
        }
    }
}
