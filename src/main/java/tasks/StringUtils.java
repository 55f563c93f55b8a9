package tasks;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * One class for several small callbacks, {@code kind} choosing the branch. Kind 21 is the
 * logger the ad networking clients (ad config, bidding, analytics) give their
 * HttpLoggingInterceptor: each line goes to logcat.
 */
public final class StringUtils implements HttpLoggingInterceptor.Logger {
    public final int kind;

    public StringUtils(int kind) {
        this.kind = kind;
    }

    @Override
    public void log(String message) {
        if (kind == 21) {
            Log.d("AdHttp", message);
        }
    }
}
