/*
 * Static helpers for little-endian binary data: reading unsigned 16- and 32-bit integers, 64-bit
 * BigIntegers, UTF-16LE strings and 16-value matrices from streams, plus encoding a long into
 * bytes and a blank-string test.
 */
package app.util3;

import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import records.Matrix;

import streams.InputReader;

public final class ByteUtils {

    public static final String LINE_SEPARATOR;

    /**
     * Byte i holds bits 8i to 8i+7 of value, low byte first; len 2 and value 0x1234 give {0x34,
     * 0x12}.
     */
    public static byte[] toLittleEndianBytes(int len, long value) {
        byte[] bytes = new byte[len];

        for(int i = 0; i < bytes.length; ++i) {
            bytes[i] = (byte)((int)(value >>> 8 * i & 255L));
        }

        return bytes;
    }

    /**
     * Null, empty and whitespace-only strings all count as blank.
     */
    public static boolean isBlank(String input) {
        if (input == null) {
            return true;
        } else {
            for(int i = 0; i < input.length(); ++i) {
                if (!Character.isWhitespace(input.charAt(i))) {
                    return false;
                }
            }

            return true;
        }
    }

    // Reads 8 little-endian bytes.
    public static BigInteger readBigInteger(InputReader reader) throws IOException {
        byte[] bytes = new byte[8];
        byte[] reversed = new byte[8];
        // A short read throws EOFException instead of returning a partial number.
        if(reader.read(bytes) != 8) {
            throw new EOFException();
        } else {
            for(int i = 0; i < bytes.length; i++) {
                // Reversal gives the big-endian order BigInteger expects; it reads two's
                // complement, so a set top bit in the last input byte gives a negative result.
                reversed[7-i] = bytes[i];
            }
            return new BigInteger(reversed);
        }
    }

    public static String readUtf16String(InputReader reader, int length) throws IOException {
        byte[] bytes = new byte[length];
        int read = reader.read(bytes);
        // Unlike readBigInteger, a short read here raises IllegalStateException.
        if (read != length) {
            throw new IllegalStateException("Couldn't read the necessary amount of bytes.");
        } else {
            byte[] result;
            // Drops a trailing two-byte null terminator.
            if (length >= 2 && bytes[length - 1] == 0 && bytes[length - 2] == 0) {
                byte[] newbytes = new byte[length - 2];

                for(int i = 0; i < length - 2; ++i) {
                    newbytes[i] = bytes[i];
                }
                result = newbytes;
            } else {
                result = bytes;
            }

            return new String(result, StandardCharsets.UTF_16LE);
        }
    }

    public static Matrix readMatrix(FilterInputStream stream) throws IOException {
        int[] values = new int[16];

        for(int i = 0; i < 16; ++i) {
            // Each read gives one byte as 0 to 255, or -1 once the stream is exhausted.
            values[i] = stream.read();
        }

        return new Matrix(values);
    }

    public static int readUnsignedShort(InputReader reader) throws IOException {
        int low = reader.read();
        int high = reader.read();
        // The low byte comes first: reads of 0x34 then 0x12 give 0x1234.
        return high << 8 | low;
    }

    public static long readUnsignedInt(InputReader reader) throws IOException {
        long result = 0L;

        for(int shift = 0; shift <= 24; shift += 8) {
            // Four bytes at shifts 0, 8, 16 and 24 are built in a long, so values of 2^31 and
            // above stay positive.
            result |= (long)reader.read() << shift;
        }

        return result;
    }

    static {
        LINE_SEPARATOR = System.getProperty("line.separator");
    }
}
