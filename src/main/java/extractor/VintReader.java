/*
 * Peeks an unsigned varint without advancing the read position. It returns the value with the
 * length marker cleared and adds the peeked length to bytesConsumed.
 */
package extractor;

import java.io.IOException;

import androidx.media3.extractor.ExtractorInput;

import androidx.media3.common.util.ParsableByteArray;

public final class VintReader {
    public int bytesConsumed;
    public final ParsableByteArray scratch = new ParsableByteArray(8);

    public final long readUnsignedVarint(ExtractorInput input) throws IOException {
        input.peekFully(this.scratch.getData(), 0, 1, false);
        int firstByte = this.scratch.getData()[0] & 0xff;

        // A zero first byte has no marker bit, so Long.MIN_VALUE signals an invalid varint and
        // nothing is counted.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }

        // The position of the first set bit gives the number of extra bytes.
        int mask = 0x80;
        int extraBytes = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }

        firstByte &= ~mask;
        // Example: 0x41 0x02 gives mask 0x40 and one extra byte, so the value is 258 and
        // bytesConsumed grows by 2.
        input.peekFully(this.scratch.getData(), 1, extraBytes, false);

        int result = firstByte;
        for (int i = 0; i < extraBytes; i++) {
            result = (result << 8) + (this.scratch.getData()[i + 1] & 0xff);
        }

        bytesConsumed += (1 + extraBytes);
        return result;
    }
}
