/*
 * Holds reading state for EBML elements: a varint decoder, a stack of element ids with their
 * offsets, a depth, position and size, and an eight-byte scratch buffer used for fixed-width
 * integers.
 */
package extractor;

import java.io.IOException;
import java.util.ArrayDeque;

import androidx.media3.extractor.ExtractorInput;

public final class EbmlReader {
    public final VintDecoder vintDecoder = new VintDecoder();
    public final ArrayDeque<ElementInfo> stack = new ArrayDeque();
    public final byte[] buffer = new byte[8];

    public static final class ElementInfo {
        public final int id;
        public final long offset;

        public ElementInfo(int id, long offset) {
            this.id = id;
            this.offset = offset;
        }
    }

    public int depth;
    public androidx.media3.extractor.mkv.EbmlProcessor output;
    public long position;
    public int size;

    // Reads an unsigned big-endian integer of the given byte length.
    public final long readBigEndianLong(ExtractorInput input, int length) throws IOException {
        input.readFully(this.buffer, 0, length, false);
        long value = 0;
        for (int i = 0; i < length; i++) {
            // Example: length 2 with bytes 0x01 0x02 gives 0x0102, which is 258; a length of 8
            // with the top bit set yields a negative long.
            value = (value << 8) | (this.buffer[i] & 0xFF);
        }

        return value;
    }
}
