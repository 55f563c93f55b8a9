package app.startup;

import android.content.Context;

/**
 * Whether the app is still in its first day since install (24 hours from the package's first
 * install time). Read once when made; an unknown install time counts as outside the first day.
 */
public final class FirstDayChecker {
    private static final long DAY_MILLIS = 24L * 60L * 60L * 1000L;

    private final boolean withinFirstDay;

    public FirstDayChecker() {
        boolean within = false;
        try {
            Context context = com.blankj.utilcode.util.Utils.getApp();
            if (context != null) {
                long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
                long elapsed = System.currentTimeMillis() - installed;
                within = elapsed >= 0L && elapsed < DAY_MILLIS;
            }
        } catch (Throwable ignored) {
        }
        this.withinFirstDay = within;
    }

    public boolean isWithinFirstDay() {
        return withinFirstDay;
    }
}
