package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The process-wide app-open state: the activity in front and whether the app is in the
 * foreground. The activity callbacks (registered on MyApp) keep the current activity; AppObserver
 * feeds the process lifecycle. The foreground ad itself is shown by ForegroundAdLifecycle.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private static volatile AppOpenManager instance;

    @Nullable
    public Activity currentActivity;
    public boolean isForeground;
    /** How many times the app came back to the foreground after the first start. */
    public int foregroundCount;

    private AppOpenManager() {
    }

    @NotNull
    public static AppOpenManager getInstance() {
        AppOpenManager m = instance;
        if (m == null) {
            synchronized (AppOpenManager.class) {
                m = instance;
                if (m == null) {
                    m = new AppOpenManager();
                    instance = m;
                }
            }
        }
        return m;
    }

    /** Called by AppObserver when the process moves to the foreground (true) or background (false). */
    public void onForegroundChanged(boolean foreground) {
        if (foreground && !isForeground && currentActivity != null) {
            foregroundCount++;
        }
        isForeground = foreground;
    }

    @Override
    public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NotNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NotNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NotNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NotNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NotNull Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
