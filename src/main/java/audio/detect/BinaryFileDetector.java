/*
 * Guesses whether an okio Buffer holds text by sampling its start. At most 64 bytes are copied and
 * up to 16 UTF-8 code points are decoded from them. Any control character that is not whitespace
 * means binary.
 */
package audio.detect;

import okio.Buffer;

import java.io.EOFException;

import org.jetbrains.annotations.NotNull;

public final class BinaryFileDetector {
    public static final boolean isPlainText(@NotNull Buffer source) {
        try {
            // The sample is copied into a scratch buffer, so source's own bytes are not read or
            // consumed by this check.
            Buffer buffer = new Buffer();
            long size = source.size();
            // only the first 64 bytes are inspected
            source.copyTo(buffer, 0L, size > 64L ? 64L : size);
            // i counts down the code points still allowed to be checked, with 16 at most.
            int i = 16;
            while (true) {
                int i2 = i - 1;
                // The loop stops after 16 code points or when the sample runs out. An empty source
                // therefore returns true.
                if (i == 0) {
                    break;
                }
                if (buffer.exhausted()) {
                    break;
                }
                int readUtf8CodePoint = buffer.readUtf8CodePoint();
                // For example, a NUL (0) rejects the buffer, while a tab, newline or carriage
                // return is accepted.
                if (Character.isISOControl(readUtf8CodePoint) && !Character.isWhitespace(readUtf8CodePoint)) {
                    return false;
                }
                i = i2;
            }
            return true;
        } catch (EOFException e2) {
            return false;
        }
    }
}
