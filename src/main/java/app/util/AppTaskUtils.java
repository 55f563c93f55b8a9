/*
 * Decides whether the device display is taller than wide, and returns true (portrait) unless every
 * check gets through. It needs the activity service, at least one app task that has task info, and
 * the window service before it compares the system display metrics. Any missing piece or any
 * thrown exception leaves the answer at true.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AppTaskUtils {
    public static boolean isPortraitMode(@NotNull Context context) {
        boolean portrait = true;
        try {
            Context applicationContext = context.getApplicationContext();
            Object systemService = applicationContext.getSystemService("activity");
            // The instanceof test turns an unexpected service object into null instead of a
            // ClassCastException, and null returns true at once.
            ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
            if (activityManager == null) {
                return true;
            }
            List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
            if (appTasks != null && !appTasks.isEmpty()) {
                if (appTasks.get(0).getTaskInfo() == null) {
                    return true;
                }
                Object windowService = applicationContext.getSystemService("window");
                WindowManager windowManager = windowService instanceof WindowManager ? (WindowManager) windowService : null;
                if (windowManager != null) {
                    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                    // A square display counts as landscape. For example, 1080x1080 returns false,
                    // and only a height greater than the width keeps true.
                    if (displayMetrics.heightPixels <= displayMetrics.widthPixels) {
                        portrait = false;
                    }
                }
            }
        } catch (Exception e) {
        }
        return portrait;
    }

}
