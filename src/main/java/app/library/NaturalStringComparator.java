/*
 * Natural-order string comparison: strings split into alternating digit and non-digit chunks,
 * digit runs compare as numbers and other runs as plain text, so "a9" sorts before "a10".
 */
package app.library;

import org.jetbrains.annotations.NotNull;

public final class NaturalStringComparator {
    // Compares chunk by chunk; runs of digits are ordered by length first, then digit by digit.
    public static int compareNatural(@NotNull String str, @NotNull String str2) {
        int length = str.length();
        int length2 = str2.length();
        int i2 = 0;
        int i3 = 0;
        while (i2 < length && i3 < length2) {
            // Both indexes are below their lengths here, so readChunk always reads at least one
            // char and both indexes advance each pass.
            String readChunk = readChunk(length, i2, str);
            i2 += readChunk.length();
            String readChunk2 = readChunk(length2, i3, str2);
            i3 += readChunk2.length();
            int i;
            if (isDigit(readChunk.charAt(0)) && isDigit(readChunk2.charAt(0))) {
                int length3 = readChunk.length();
                // Example: "10" against "9" gives 2 - 1 = 1, so the longer run is larger; "007"
                // ranks above "7" because leading zeros count in the length.
                i = length3 - readChunk2.length();
                if (i == 0) {
                    for (int i6 = 0; i6 < length3; i6++) {
                        i = readChunk.charAt(i6) - readChunk2.charAt(i6);
                        if (i != 0) {
                            return i;
                        }
                    }
                }
            } else {
                // A digit chunk against a text chunk, or two text chunks, uses case-sensitive
                // String.compareTo.
                i = readChunk.compareTo(readChunk2);
            }
            if (i != 0) {
                return i;
            }
        }
        // All chunks read so far matched, so the shorter string sorts first: "a1" against "a1b"
        // gives 2 - 3 = -1, and equal strings give 0.
        return length - length2;
    }

    public static String readChunk(int i, int i2, String str) {
        StringBuilder sb = new StringBuilder();
        char charAt = str.charAt(i2);
        sb.append(charAt);
        int i3 = i2 + 1;
        if (isDigit(charAt)) {
            while (i3 < i) {
                char charAt2 = str.charAt(i3);
                if (!isDigit(charAt2)) {
                    break;
                }
                sb.append(charAt2);
                i3++;
            }
        } else {
            while (i3 < i) {
                char charAt3 = str.charAt(i3);
                if (isDigit(charAt3)) {
                    break;
                }
                sb.append(charAt3);
                i3++;
            }
        }
        return sb.toString();
    }

    public static boolean isDigit(char c) {
        // Accepts only ASCII '0' to '9', since ':' is the char right after '9'.
        return '0' <= c && c < ':';
    }
}
