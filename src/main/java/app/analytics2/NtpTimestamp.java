/*
 * Immutable wrapper for a 64-bit NTP timestamp, with whole seconds in the upper 32 bits and a
 * binary fraction in the lower 32, compared and hashed by its raw value. toUnixMillis converts
 * such a value to Unix milliseconds, and toString prints it as two eight-digit hex halves.
 */
package app.analytics2;

import java.io.Serializable;
import java.text.SimpleDateFormat;

public final class NtpTimestamp implements Serializable, Comparable {

    public final long value;

    public SimpleDateFormat formatter;

    public NtpTimestamp(long value) {
        this.value = value;
    }

    /**
     * Converts an NTP timestamp to a Unix timestamp.
     *
     * @param ntpTimestamp NTP timestamp
     * @return Unix time in milliseconds
     */
    public static long toUnixMillis(long ntpTimestamp) {
        long seconds  = ntpTimestamp >>> 32;
        long fraction = ntpTimestamp & 4294967295L;
        long base;
        if ((seconds & 0x80000000L) == 0L) {
            // most significant bit clear: seconds counted from 2036-02-07
            base = 2085978496000L;
        } else {
            // most significant bit set: seconds counted from 1900-01-01
            base = -2208988800000L;
        }

        // The fraction is scaled to milliseconds and rounded: 0x80000000 gives 2147483648 * 1000 /
        // 4294967296 = 500.
        return (seconds & 4294967295L) * 1000L + base + Math.round(fraction * 1000.0 / 4.294967296E9);
    }

    @Override
    public int compareTo(Object other) {
        // Long.compare is signed, so values with the top bit set sort before values without it.
        return Long.compare(value, ((NtpTimestamp) other).value);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NtpTimestamp && value == ((NtpTimestamp) obj).value;
    }

    @Override
    public int hashCode() {
        return (int) (value ^ value >>> 32);
    }

    @Override
    public String toString() {
        // Each half is left-padded to eight hex digits: 0x000000010000000A prints as
        // "00000001.0000000a".
        StringBuilder hex = new StringBuilder();
        String seconds = Long.toHexString(value >>> 32 & 4294967295L);

        int i;
        for (i = seconds.length(); i < 8; ++i) {
            hex.append('0');
        }
        hex.append(seconds);
        hex.append('.');

        seconds = Long.toHexString(value & 4294967295L);
        for (i = seconds.length(); i < 8; ++i) {
            hex.append('0');
        }
        hex.append(seconds);

        return hex.toString();
    }
}
