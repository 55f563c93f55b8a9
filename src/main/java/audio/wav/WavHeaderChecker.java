package audio.wav;

import exceptions.InvalidAudioException;

import generic.ChannelReader;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import riff.RiffUtils;

public final class WavHeaderChecker {
    /**
     * Checks for a RIFF chunk whose form type is WAVE. A mismatch returns false, and too few bytes
     * throws.
     */
    public static boolean isRiffWave(FileChannel fc) throws IOException, InvalidAudioException {
        long remaining = fc.size() - fc.position();
        int i = RiffUtils.RIFF_HEADER_SIZE;
        // Fewer remaining bytes than a RIFF header throws rather than returning false.
        if (remaining < i) {
            throw new InvalidAudioException("This is not a WAV File (<12 bytes)");
        }
        ByteBuffer byteBuffer = ChannelReader.readBuffer(fc, i);
        if (ChannelReader.readFourCC(byteBuffer).equals("RIFF")) {
            // skip the RIFF size field
            byteBuffer.getInt();
            return ChannelReader.readFourCC(byteBuffer).equals("WAVE");
        }
        return false;
    }
}
