/*
 * Holds its own copy of one encoded sample, so the data and timing stay valid after the source
 * buffer is reused.
 */
package media.extract;

import android.media.MediaCodec;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

/**
 * A copied sample buffer with its track index and buffer info.
 */
public final class Sample {

    @NotNull
    public final ByteBuffer data;
    @NotNull
    public final MediaCodec.BufferInfo info;

    public final int trackIndex;

    public Sample(
            int trackIndex, @NotNull ByteBuffer buffer, @NotNull MediaCodec.BufferInfo info) {
        this.trackIndex = trackIndex;
        // Copies the bytes from position to limit of the source, which advances the source's
        // position. The offset is reset to 0 because the copy starts at index 0, and the flip
        // makes data readable from 0 up to the copied size.
        this.data = ByteBuffer.allocate(buffer.capacity());
        this.info = new MediaCodec.BufferInfo();
        this.info.set(0, info.size, info.presentationTimeUs, info.flags);
        this.data.put(buffer);
        ((Buffer) data).flip();
    }
}
