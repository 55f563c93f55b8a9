/*
 * Checks that a channel, from its current position, starts with a RIFF/WAVE form header. The
 * header bytes are read little-endian.
 */
package audio.wav;

import org.jaudiotagger.audio.exceptions.CannotReadException;
import org.jaudiotagger.audio.generic.Utils;
import org.jaudiotagger.audio.iff.IffHeaderChunk;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class WavHeaderChecker {
    public static boolean isRiffWave(FileChannel fc) throws IOException, CannotReadException {
        long remaining = fc.size() - fc.position();
        int i = IffHeaderChunk.FORM_HEADER_LENGTH;
        // Fewer remaining bytes than one form header is treated as an error rather than a false
        // result.
        if (remaining < i) {
            throw new CannotReadException("This is not a WAV File (<12 bytes)");
        }
        ByteBuffer byteBuffer = Utils.readFileDataIntoBufferLE(fc, i);
        // Any first four characters other than RIFF return false without looking further, so a
        // RIFX file is rejected. The answer then depends only on bytes 8 to 11 being WAVE.
        if (Utils.readFourBytesAsChars(byteBuffer).equals("RIFF")) {
            // skip the RIFF size field
            byteBuffer.getInt();
            return Utils.readFourBytesAsChars(byteBuffer).equals("WAVE");
        }
        return false;
    }
}
