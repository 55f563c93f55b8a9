/*
 * Formats a count of seconds as minutes:seconds with at least two digits per field. Zero or
 * negative input gives 00:00; for example, 125 gives 02:05 and 3725 gives 62:05.
 */
package app.util;

import android.annotation.SuppressLint;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class TimeFormatUtils {
    @SuppressLint({"DefaultLocale"})
    @NotNull
    public static String formatDuration(long seconds) {
        if (seconds <= 0L) {
            seconds = 0L;
        }

        long j = seconds / 60L;
        long j2 = seconds % 60L;

        Object[] objArr = new Object[2];
        objArr[0] = j;
        objArr[1] = j2;

        String format = String.format("%02d:%02d", Arrays.copyOf(objArr, 2));
        return format;
    }

}
