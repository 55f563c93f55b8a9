package util;

import android.util.Log;

/** Stand-in for a library's log helper (its real name is lost in the copy) that copied branches of app.bridge call. */
public final class Logger {
    private Logger() {
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
