/*
 * Rate-limited trigger for the app's pushed notifications. Once the cached flags and portrait mode
 * allow it, it shows a full-screen push and the resident notification and then dispatches pushes,
 * swallowing any exception.
 */
package app.notification;

import android.content.Context;

import app.push.PushDispatcher;
import app.push.PushFsi;
import app.util.AppTaskUtils;
import app.util.SongCache;

import org.jetbrains.annotations.NotNull;

import prefs.PreferenceStore;

public final class NotificationRefresher {

    /**
     * Shared across calls and starting at 0, so the first call in a process is never throttled.
     */
    public static long lastRefreshTime;

    public static void tryRefresh(@NotNull Context context) {
        try {
            SongCache.INSTANCE.getClass();
            PreferenceStore.INSTANCE.getClass();
            PreferenceStore.getString("SNPvmncZdyQA");

            if (SongCache.isChannelAllowed() && !SongCache.hasAuthorization()) {
                return;
            }
            if (!AppTaskUtils.isPortraitMode(context)) {
                return;
            }
            // Refresh at most once every 5 seconds
            if ((int) (Math.abs(System.currentTimeMillis() - lastRefreshTime) / 1000) < 5) {
                return;
            }
            // Stamped before the show calls, so a throw from any of them still starts a new
            // 5-second window.
            lastRefreshTime = System.currentTimeMillis();
            PushFsi.instance.tryShow(context);
            NotificationResidentHelper.INSTANCE.getClass();
            NotificationResidentHelper.tryShowNotification(context, false);
            PushDispatcher.dispatch(context);
        } catch (Exception e) {
            e.toString();
        }
    }
}
