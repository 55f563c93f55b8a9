/*
 * Base activity whose initData logs a one-time analytics event for each configured active day that
 * equals the days since install. It then registers a back callback that ignores presses.
 */
package app.splash;

import com.blankj.utilcode.util.Utils;
import com.dormerex.musicplayer.mp3.audio.player.R;

import java.util.Calendar;

import analytics.Analytics;
import app.controller.base.ViewBindingActivity;
import app.ui.base.StatusViewModel;
import config.ProcessConfig;
import prefs.PreferenceStore;
import timing.SharedTimestamp;
import androidx.viewbinding.ViewBinding;

public abstract class DailyTrackingActivity<VM extends StatusViewModel, VB extends ViewBinding> extends ViewBindingActivity<VM, VB> {
    @Override
    public final int getBackgroundColorRes() {
        return R.color.color_window;
    }

    @Override
    public void initData() {
        for (Number number : Analytics.activeDays) {
            int dayNumber = number.intValue();
            // Day 1 is the install day itself, so day N matches when N minus 1 days have passed.
            int expectedDays = dayNumber - 1;
            Calendar calendar = Calendar.getInstance();
            // The install time is read once and kept in SharedTimestamp. If the lookup throws, it
            // stays 0 and is retried on the next pass of the loop.
            if (SharedTimestamp.lastTimestamp == 0L) {
                try {
                    SharedTimestamp.lastTimestamp = Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0).firstInstallTime;
                } catch (Throwable unused) {
                }
            }
            calendar.setTimeInMillis(SharedTimestamp.lastTimestamp);
            Calendar calendar2 = Calendar.getInstance();
            // Days since install: day-of-year difference plus the length of every full year in between
            int daysSinceInstall = calendar2.get(6) - calendar.get(6);
            // Calendar field 6 is DAY_OF_YEAR and field 1 is YEAR. Installed on day 360 of 2023
            // and opened on day 5 of 2024: 5 - 360 = -355, plus 365 for 2023 gives 10, so day 11
            // fires.
            if (calendar2.get(1) - calendar.get(1) > 0) {
                for (int year = calendar.get(1); year < calendar2.get(1); year++) {
                    int configValue = ProcessConfig.configValue;
                    daysSinceInstall += ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) ? 366 : 365;
                }
            }
            if (daysSinceInstall == expectedDays) {
                String indexedString = "user_day" + dayNumber + "_active";
                PreferenceStore.INSTANCE.getClass();
                // The flag stored under the event's name keeps each day's event from firing more
                // than once.
                if (!PreferenceStore.getBoolean(indexedString, false)) {
                    Analytics.logEvent("user_day" + dayNumber + "_active", null);
                    Analytics.trackEvent(null, "user_day" + dayNumber + "_active");
                    PreferenceStore.putBoolean(indexedString, true);
                }
            }
        }
        // Tied to this activity's lifecycle, so it only intercepts back presses while the activity
        // is started.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(true, 0));
    }

    @Override
    public boolean isEdgeToEdgeEnabled() {
        return !isForegroundAdScreen();
    }
}
