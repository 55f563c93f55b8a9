/*
 * Sends one NTP client request over UDP port 123 and returns the reply paired with the local
 * receive time. The socket is created on first use with the configured timeout and reused on later
 * calls. The current time is written into bytes 40 to 47 of the request, and the reply's timestamp
 * at offset 24 must echo it exactly or IOException is thrown.
 */
package app.analytics2;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public final class NtpClient {

    public static final com.google.gson.internal.c_2 DEFAULT_TIME_SOURCE = new com.google.gson.internal.c_2();

    public com.google.gson.internal.c_2 timeSource;
    public int                          version;
    public int                          timeoutMs;

    public DatagramSocket socket;
    public boolean        socketOpen;

    /**
     * Fetches a sample from a given server.
     *
     * @param host NTP server
     * @return NTP sample
     */
    public NtpSample queryServer(InetAddress host) throws IOException {
        // timeoutMs applies to receive, so a server that never answers produces a
        // SocketTimeoutException.
        if (!socketOpen) {
            socket = new DatagramSocket();
            socket.setSoTimeout(timeoutMs);
            socketOpen = true;
        }

        NtpPacket request = new NtpPacket();
        byte[] data = request.data;
        // first byte: mode 3 (client) in the low bits, then the configured version
        data[0] = (byte) (data[0] & 0xf8 | 3);
        // The version fills bits 3 to 5: version 4 gives 4 << 3 = 0x20, so together with mode 3
        // the byte becomes 0x23.
        data[0] = (byte) (data[0] & 0xc7 | (version & 7) << 3);
        DatagramPacket requestDatagram = request.toDatagram();
        requestDatagram.setAddress(host);
        requestDatagram.setPort(123);

        NtpPacket response = new NtpPacket();
        DatagramPacket responseDatagram = response.toDatagram();

        // current time as an NTP timestamp, written as the transmit timestamp
        long sendTime = System.currentTimeMillis();
        // Times before 2036-02-07 are counted from 1900 with the top seconds bit set, and later
        // times from 2036 with it clear, the same split that NtpTimestamp.toUnixMillis reverses.
        boolean beforeEra1 = sendTime < 2085978496000L;
        long sinceBase = sendTime - (beforeEra1 ? -2208988800000L : 2085978496000L);
        long seconds = sinceBase / 1000L;
        // The low 32 bits hold the millisecond remainder as a binary fraction: 500 ms gives 500 *
        // 4294967296 / 1000 = 2147483648, which is 0x80000000.
        long originate = sinceBase % 1000L * 4294967296L / 1000L
                | (beforeEra1 ? seconds | 0x80000000L : seconds) << 32;

        long field = originate;
        // Writes the 64-bit value big-endian, with its most significant byte at index 40.
        for (int i = 7; i >= 0; --i) {
            data[40 + i] = (byte) (field & 255L);
            field >>>= 8;
        }

        socket.send(requestDatagram);
        socket.receive(responseDatagram);
        // Taken right after receive returns and stored as the sample's timestamp.
        long now = System.currentTimeMillis();

        // Requiring the echoed originate value rejects replies that do not answer this request.
        if (originate != response.getTimestamp(24).value) {
            throw new IOException("Originate time does not match the request");
        }

        return new NtpSample(response, now);
    }
}
