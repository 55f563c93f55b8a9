package app.analytics2;

import java.util.Arrays;

public final class NtpSample {

    public final long      timestamp;
    public final NtpPacket packet;

    /**
     * @param packet    packet received from a server
     * @param timestamp local time in milliseconds when the packet was received
     */
    public NtpSample(NtpPacket packet, long timestamp) {
        this.timestamp = timestamp;
        this.packet    = packet;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        NtpSample sample = (NtpSample) other;
        // packet must be non-null here and in hashCode.
        return timestamp == sample.timestamp && packet.equals(sample.packet);
    }

    @Override
    public int hashCode() {
        // Only the low 32 bits of the timestamp enter the hash.
        int result = (int) timestamp;
        result = 31 * result + Arrays.hashCode(packet.data);
        return result;
    }
}
