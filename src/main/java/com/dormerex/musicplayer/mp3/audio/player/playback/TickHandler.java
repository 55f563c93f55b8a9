/*
 * Handler that repeats message code 1. Each such message calls the listener and then queues the
 * next message 1 after intervalMs, so a single send starts a loop on the looper's thread. The loop
 * keeps running until message 1 is removed from the queue.
 */
package com.dormerex.musicplayer.mp3.audio.player.playback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.jetbrains.annotations.NotNull;

public final class TickHandler extends Handler {
    /**
     * This value is read on every tick, so a change takes effect with the next scheduling.
     */
    public int intervalMs;
    public TickHandler.TickListener listener;

    public interface TickListener {
        void onTick();
    }

    public TickHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(@NotNull Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            TickHandler.TickListener listener = this.listener;
            // Even when no listener is set, the tick is still rescheduled.
            if (listener != null) {
                listener.onTick();
            }
            // Schedule the next tick after the configured interval.
            long intervalMs = this.intervalMs;
            Message msg = obtainMessage(1);
            // Any queued code-1 message is cleared first, so only one tick is ever pending. The
            // freshly obtained message is not yet queued and survives this step. With intervalMs
            // 500, ticks arrive about 500 ms after each onTick returns.
            removeMessages(1);
            sendMessageDelayed(msg, intervalMs);
        }
    }
}
