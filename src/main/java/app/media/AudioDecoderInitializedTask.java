/*
 * Captures one decoder-initialized report when it is constructed. When run, it passes the decoder
 * name and both times unchanged to the analytics collector, which it reaches through the owner's
 * listener.
 */
package app.media;

import androidx.media3.common.util.Util;

public final class AudioDecoderInitializedTask implements Runnable {
    public final String decoderName;
    public final long initializedTimeMs;
    public final EventDispatcher owner;
    public final long timestampMs;

    public AudioDecoderInitializedTask(EventDispatcher eventDispatcher, String decoderName, long initializedTimeMs, long timestampMs) {
        this.owner = eventDispatcher;
        this.decoderName = decoderName;
        this.initializedTimeMs = initializedTimeMs;
        this.timestampMs = timestampMs;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventDispatcher eventDispatcher = this.owner;
        eventDispatcher.getClass();
        int i = Util.SDK_INT;
        // The collector is reached through listener.owner, so the owner's listener must be set by
        // the time this task runs.
        eventDispatcher.listener.owner.analyticsCollector.onAudioDecoderInitialized(this.decoderName, this.initializedTimeMs, this.timestampMs);
    }
}
