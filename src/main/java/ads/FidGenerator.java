/*
 * Makes a random 22-character identifier from a UUID. The 16 UUID bytes go into a 17-byte buffer,
 * the high four bits of the first byte are replaced with a fixed pattern, and the bytes are
 * encoded as URL-safe Base64.
 */
package ads;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class FidGenerator {
    /**
     * Binary 01110000, or 0x70, is OR-ed into the first byte so its top four bits are always 0111.
     */
    public static final byte HEADER_BITS = Byte.parseByte("01110000", 2);
    /**
     * Binary 00001111 keeps only the low four bits of the first byte.
     */
    public static final byte DATA_MASK = Byte.parseByte("00001111", 2);

    @NonNull
    public static String generateFid() {
        UUID uuid = UUID.randomUUID();
        ByteBuffer wrap = ByteBuffer.wrap(new byte[17]);
        wrap.putLong(uuid.getMostSignificantBits());
        wrap.putLong(uuid.getLeastSignificantBits());
        byte[] array = wrap.array();
        // Keep the original first byte at the end, then force the prefix bits into the first byte.
        array[16] = array[0];
        byte b = (byte) (array[0] & DATA_MASK);
        array[0] = b;
        array[0] = (byte) (b | HEADER_BITS);
        // Flag 11 is URL_SAFE | NO_WRAP | NO_PADDING. The 17 bytes encode to 23 characters, cut to
        // 22. Because the first byte starts 0111, the first character is always c, d, e or f.
        return new String(Base64.encode(array, 11), Charset.defaultCharset()).substring(0, 22);
    }
}
