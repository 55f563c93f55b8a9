/*
 * Captures one position at construction and, when run, passes it to the collector's
 * position-advancing callback through the owner's listener, which must be set by then.
 */
package app.media;

import androidx.media3.common.util.Util;

public final class PositionUpdateTask implements Runnable {
    public final EventDispatcher owner;
    public final long positionMs;

    public PositionUpdateTask(EventDispatcher eventDispatcher, long positionMs) {
        this.owner = eventDispatcher;
        this.positionMs = positionMs;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventDispatcher eventDispatcher = this.owner;
        eventDispatcher.getClass();
        int i = Util.SDK_INT;
        eventDispatcher.listener.owner.analyticsCollector.onAudioPositionAdvancing(this.positionMs);
    }
}
