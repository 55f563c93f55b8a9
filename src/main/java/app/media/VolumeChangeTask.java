/*
 * Applies a skip-silence flag captured at construction to the handler reached through the owner's
 * listener. That handler's listeners are notified only when the stored value actually changes.
 */
package app.media;

import app.bridge.AdRequestHandler;
import app.bridge.SkipSilenceChangedEvent;
import androidx.media3.common.util.Util;

public final class VolumeChangeTask implements Runnable {
    public final boolean enabled;
    public final EventDispatcher owner;

    public VolumeChangeTask(EventDispatcher eventDispatcher, boolean enabled) {
        this.owner = eventDispatcher;
        this.enabled = enabled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventDispatcher eventDispatcher = this.owner;
        eventDispatcher.getClass();
        int i = Util.SDK_INT;
        AdRequestHandler adRequestHandler = eventDispatcher.listener.owner;
        boolean enabled = this.enabled;
        // An equal value is ignored, so posting the same flag twice sends one event. A change
        // stores the new flag first, then sends it under code 23.
        if (adRequestHandler.skipSilenceEnabled != enabled) {
            adRequestHandler.skipSilenceEnabled = enabled;
            SkipSilenceChangedEvent changedEvent = new SkipSilenceChangedEvent(enabled);
            adRequestHandler.listeners.sendEvent(23, changedEvent);
        }
    }
}
