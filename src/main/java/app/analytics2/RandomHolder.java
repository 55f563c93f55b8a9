package app.analytics2;

import app.ads5.DeviceInfo;

import com.blankj.utilcode.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

/**
 * Shared helpers of the event reporter: one Random, nonces, MD5 digests for ids and signatures,
 * day comparison and date keys, and the cached device brand and type.
 */
public final class RandomHolder {
    public static final Random random = new Random();

    /** Lowercased Build.BRAND, filled by the first request that needs it. */
    public static String brand;

    private static final String ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private RandomHolder() {
    }

    /** length characters drawn from digits and ASCII letters. */
    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
        }
        return sb.toString();
    }

    /** Lowercase MD5 hex of the UTF-8 text (DeviceInfo.md5); "" when MD5 is unavailable. */
    public static String digest(String text) {
        String md5 = DeviceInfo.INSTANCE.md5(text);
        return md5 == null ? "" : md5;
    }

    /** The id hash: the digest of the text. */
    public static String hash(String text) {
        return digest(text);
    }

    /** A request signature: the uppercase digest of the signed text. */
    public static String sign(String text) {
        return digest(text).toUpperCase(Locale.ENGLISH);
    }

    /** True when both times fall on the same calendar day in the default time zone. */
    public static boolean isSameDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** yyyyMMdd of the time in the calendar's time zone. */
    public static String formatDate(Calendar calendar, long millis) {
        calendar.setTimeInMillis(millis);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }

    /** 1 for a tablet (smallest width 600dp or more), else 0 for a phone. */
    public static int getDeviceType() {
        try {
            return Utils.getApp().getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 1 : 0;
        } catch (Throwable e) {
            return 0;
        }
    }

    /** Send state left by the last run's network callback; 0 when nothing is waiting. */
    public static volatile int pendingState;

    /** Takes the waiting send state and clears it, so a state is acted on once. */
    public static int nextState() {
        int state = pendingState;
        pendingState = 0;
        return state;
    }

    /** Delay in ms before the events of a nonzero state are sent: none for a waiting state. */
    public static int resolve(int state) {
        return state > 0 ? 0 : 1000;
    }

    /** A sampling roll: 1 on one draw in a hundred, else 0. */
    public static int rollStatus() {
        return random.nextInt(100) == 0 ? 1 : 0;
    }
}
