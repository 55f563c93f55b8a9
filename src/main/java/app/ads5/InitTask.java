/*
 * Base for network SDK initializers. Subclasses implement start and hand it an
 * InitCallbackAdapter, which routes completion into notifyResult. notifyResult records the final
 * state and drains the queue of waiting callbacks. state is volatile so isSucceeded sees the
 * latest value from any thread.
 */
package app.ads5;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class InitTask implements BidEncoder, NetworkSdk {
    public final ConcurrentLinkedQueue<InitCallback> pendingCallbacks = new ConcurrentLinkedQueue<>();
    public volatile InitState state = InitState.NONE;

    public abstract void start(InitCallbackAdapter callback);

    /**
     * Sets state before draining, so isSucceeded already reflects the result while callbacks run.
     * Each queued callback is polled off and called exactly once with success or the error
     * message. A callback added after the queue is empty is not called by this pass.
     */
    public final void notifyResult(boolean success, String errorMsg) {
        state = success ? InitState.SUCCEED : InitState.FAILED;
        while (true) {
            InitCallback next = pendingCallbacks.poll();
            if (next != null) {
                InitCallback callback = next;
                if (success) {
                    if (callback != null) {
                        callback.onInitSuccess();
                    }
                } else if (callback != null) {
                    callback.onInitFailed(errorMsg);
                }
            } else {
                return;
            }
        }
    }

    public final boolean isSucceeded() {
        return this.state == InitState.SUCCEED;
    }

    public enum InitState {
        NONE,
        INITIALIZING,
        SUCCEED,
        FAILED
    }
}
