/*
 * Decodes EBML-style variable-length integers, whose first byte's leading set bit gives a total
 * length of one to eight bytes. readVarint reads that first byte, finds the length, reads the rest
 * and assembles a big-endian value, optionally clearing the length marker.
 */
package extractor;

import java.io.IOException;

import androidx.media3.extractor.ExtractorInput;

public final class VintDecoder {
    /**
     * Entry length minus one is the marker bit of a varint of that many bytes.
     */
    public static final long[] VARINT_MASKS = {128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L};

    public final byte[] buffer = new byte[8];
    public int state;
    public int varintLength;

    public static long parseVarint(byte[] data, int length, boolean stripLeadingMarker) {
        long value = data[0] & 0xffL;
        if (stripLeadingMarker) {
            // Example: bytes 0x41 0x02 have length 2, so mask 0x40 is cleared to leave 0x01, then
            // shifting in 0x02 gives 258.
            value &= ~VARINT_MASKS[length - 1];
        }

        for (int i = 1; i < length; i++) {
            value <<= 8;
            value |= data[i] & 0xffL;
        }

        return value;
    }

    // Returns the total varint length encoded by the first byte, or -1 if no marker bit is set.
    public static int findLengthFromMask(int mask) {
        for (int i = 0; i < 8; i++) {
            if (((1L << (7 - i)) & mask) != 0L) {
                return i + 1;
            }
        }

        return -1;
    }

    public final long readVarint(ExtractorInput input, boolean countBytes, boolean stripLeadingMarker, int maxSize) throws IOException {
        if (this.state == 0) {
            if (!input.readFully(this.buffer, 0, 1, countBytes)) {
                return -1;
            }

            // A first byte of 0 has no marker bit and gives -1.
            this.varintLength = findLengthFromMask(this.buffer[0] & 0xff);
            if (this.varintLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }

            // state stays 1 if reading the remaining bytes throws, so a retry skips re-reading the
            // first byte.
            this.state = 1;
        }

        // Too long: returns -2 with the first byte already consumed.
        if (this.varintLength > maxSize) {
            this.state = 0;
            return -2;
        }

        if (this.varintLength != 1) {
            input.readFully(this.buffer, 1, this.varintLength - 1, false);
        }

        this.state = 0;
        return parseVarint(this.buffer, this.varintLength, stripLeadingMarker);
    }
}
