/*
 * Holds three offload capability flags that cannot change after construction, and builds them
 * through a Builder. The Builder allows gapless or speed-change support only when format support
 * is also set. DEFAULT is the instance with all three flags false. Equality and hashing depend
 * only on the three flags.
 */
package app.media;

import androidx.annotation.Nullable;

public final class AudioOffloadSupport {
    public static final AudioOffloadSupport DEFAULT = new Builder().build();
    public final boolean formatSupported;
    public final boolean gaplessSupported;
    public final boolean speedChangeSupported;

    public static final class Builder {
        public boolean formatSupported;
        public boolean gaplessSupported;
        public boolean speedChangeSupported;

        public final AudioOffloadSupport build() {
            // Rejects secondary flags set without the primary one. For example, format false with
            // gapless true throws, while all three false or format alone true builds normally.
            if (!this.formatSupported && (this.gaplessSupported || this.speedChangeSupported)) {
                throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
            }
            return new AudioOffloadSupport(this);
        }
    }

    public AudioOffloadSupport(Builder builder) {
        this.formatSupported = builder.formatSupported;
        this.gaplessSupported = builder.gaplessSupported;
        this.speedChangeSupported = builder.speedChangeSupported;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AudioOffloadSupport audioOffloadSupport = (AudioOffloadSupport) obj;
        return this.formatSupported == audioOffloadSupport.formatSupported && this.gaplessSupported == audioOffloadSupport.gaplessSupported && this.speedChangeSupported == audioOffloadSupport.speedChangeSupported;
    }

    @Override
    public final int hashCode() {
        int i = this.formatSupported ? 1 : 0;
        // Packs the flags into bits 2, 1 and 0, so each of the eight combinations gets its own
        // hash from 0 to 7. For example, format true, gapless false and speed true gives 4 + 0 + 1
        // = 5.
        return (i << 2) + ((this.gaplessSupported ? 1 : 0) << 1) + (this.speedChangeSupported ? 1 : 0);
    }
}
