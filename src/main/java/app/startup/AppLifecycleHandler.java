package app.startup;

import android.app.Activity;
import android.os.SystemClock;

import com.blankj.utilcode.util.Utils;

/**
 * Registered with ActivityTracker at the end of the app's start (DeferredTask kind 9): follows the
 * app moving to the foreground and to the background, and keeps when that last happened.
 */
public final class AppLifecycleHandler implements Utils.OnAppStatusChangedListener {
    /** True while the app is in the foreground, as last reported. */
    public static volatile boolean foreground;

    /** elapsedRealtime of the last move to the background, 0 before the first one. */
    public static volatile long backgroundAt;

    @Override
    public void onForeground(Activity activity) {
        foreground = true;
    }

    @Override
    public void onBackground(Activity activity) {
        foreground = false;
        backgroundAt = SystemClock.elapsedRealtime();
    }
}
