/*
 * Continuation object for the suspending ReadyFlagHolder.awaitReady. It stores the resume result
 * and calls awaitReady again with itself, so that method can continue from the state saved in its
 * fields.
 */
package app.ads5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

/**
 * {@link ReadyFlagHolder#awaitReady} 的挂起状态机续体。
 */
public final class StateMachineContinuation extends ContinuationImpl {

    /** 状态机保存的持有者引用 */
    public ReadyFlagHolder delegate;

    /** 恢复时传入的结果 */
    public Object result;

    /** 当前续体的 label 状态标记（包含 Int.MIN_VALUE 位） */
    public int labelBits;

    /** 拥有该续体的 ReadyFlagHolder 实例 */
    public final ReadyFlagHolder owner;

    public StateMachineContinuation(ReadyFlagHolder owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the sign bit marks the continuation as resumed, so awaitReady can tell a
        // re-entry from a fresh call and reuse this object.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.awaitReady(this);
    }
}
