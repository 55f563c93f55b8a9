package app.analytics2;

import java.net.DatagramPacket;
import java.util.Arrays;

/**
 * One 48-byte NTP message (RFC 5905). NtpClient fills the first byte and the transmit timestamp
 * of a request, and reads the originate timestamp of the reply at offset 24.
 */
public final class NtpPacket {
    public final byte[] data = new byte[48];

    /** A datagram over this packet's bytes, for sending or receiving into them. */
    public DatagramPacket toDatagram() {
        return new DatagramPacket(data, data.length);
    }

    /** The 64-bit timestamp stored big-endian at offset. */
    public NtpTimestamp getTimestamp(int offset) {
        long value = 0L;
        for (int i = 0; i < 8; i++) {
            value = value << 8 | (data[offset + i] & 255L);
        }
        return new NtpTimestamp(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NtpPacket && Arrays.equals(data, ((NtpPacket) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
