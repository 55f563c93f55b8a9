/*
 * Pairs an optional Handler with an optional listener. dispatchEvent posts a type 1 task carrying
 * this dispatcher and the decoder counters to that handler. The runnables in this package reach
 * analytics through listener.owner.
 */
package app.media;

import app.bridge.AdRequestHandler;
import app.bridge.DecoderCounters;

import android.os.Handler;

import androidx.annotation.Nullable;

import tasks.MultiActionRunnable;

public final class EventDispatcher {
    @Nullable
    public final Handler handler;
    @Nullable
    public final AdRequestHandler.PendingRequest listener;

    public EventDispatcher(@Nullable Handler handler, @Nullable AdRequestHandler.PendingRequest pendingRequest) {
        this.handler = handler;
        this.listener = pendingRequest;
    }

    public final void dispatchEvent(DecoderCounters counters) {
        // takes the counters' lock once before handing them to the handler thread
        synchronized (counters) {
        }
        Handler handler = this.handler;
        // With no handler, the counters are dropped: nothing is posted and nothing runs inline.
        if (handler != null) {
            handler.post(new MultiActionRunnable(1, this, counters));
        }
    }
}
