/*
 * Reports an audio underrun. The index, time and duration captured at construction go unchanged to
 * the collector's onAudioUnderrun through the owner's listener.
 */
package app.media;

import androidx.media3.common.util.Util;

public final class SizeChangedTask implements Runnable {
    public final int index;
    public final EventDispatcher owner;
    public final long timeMs;
    public final long durationMs;

    public SizeChangedTask(EventDispatcher eventDispatcher, int index, long timeMs, long durationMs) {
        this.owner = eventDispatcher;
        this.index = index;
        this.timeMs = timeMs;
        this.durationMs = durationMs;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventDispatcher eventDispatcher = this.owner;
        eventDispatcher.getClass();
        int i = Util.SDK_INT;
        // The arguments are passed in the order index, timeMs, durationMs, which differs from the
        // constructor's order because the owner comes first there.
        eventDispatcher.listener.owner.analyticsCollector.onAudioUnderrun(this.index, this.timeMs, this.durationMs);
    }
}
