/*
 * Small date helpers built on the default Calendar and time zone: a zero-padded year-month-day
 * string, the current 24-hour hour, the start of today, and pattern-based formatting of an
 * epoch-millisecond value.
 */
package app.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtils {

    public static String getTodayDateString() {
        StringBuilder sb = new StringBuilder();

        sb.append(Calendar.getInstance().get(Calendar.YEAR));
        sb.append("-");

        // Calendar months start at 0, so 1 is added. Values below 10 get a leading zero; for
        // example, Calendar month 2 becomes "03".
        int i = Calendar.getInstance().get(Calendar.MONTH) + 1;
        if (i < 10) {
            sb.append("0");
            sb.append(i);
            sb.append("-");
        } else {
            sb.append("");
            sb.append(i);
            sb.append("-");
        }

        int i2 = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (i2 < 10) {
            sb.append("0");
            sb.append(i2);
        } else {
            sb.append("");
            sb.append(i2);
        }

        return sb.toString();
    }

    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static Date getTodayStart() {
        Calendar instance = Calendar.getInstance();
        // Fields 13, 12, 11 and 14 are SECOND, MINUTE, HOUR_OF_DAY and MILLISECOND, so the result
        // is local midnight of the current day.
        instance.set(13, 0);
        instance.set(12, 0);
        instance.set(11, 0);
        instance.set(14, 0);
        Date time = instance.getTime();
        return time;
    }

    @SuppressLint({"SimpleDateFormat"})
    public static String formatDate(long time, String pattern) {
        try {
            // A null or empty pattern falls back to a full date-time form. An invalid pattern
            // throws inside the try, and the method returns an empty string.
            if (pattern == null || pattern.isEmpty()) {
                pattern = "yyyy-MM-dd HH:mm:ss";
            }
            return new SimpleDateFormat(pattern).format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
