/*
 * Places the user in a UserSegment based on days since install and days since the app was last
 * opened. Segments are tried from the last declared to the first, and the first whose install-day
 * range and recency rule both match wins. If none match, CHURNED_USER is returned.
 */
package app.push;

import kotlin.collections.CollectionsKt;
import com.dormerex.musicplayer.mp3.audio.player.MyApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.util2.GlobalKt;
import prefs.PreferenceStore;
import timing.SharedTimestamp;

public final class SegmentClassifier {
    @NotNull
    public static final UserSegment classify() {
        int daysSinceInstall = GlobalKt.getDaysSinceInstall();
        long now = System.currentTimeMillis();
        long cachedInstallTime = SharedTimestamp.lastTimestamp;
        int i = 0;
        // Caches the install time shared with PushDispatcher; if the lookup fails, the value stays
        // 0.
        if (cachedInstallTime == 0L) {
            try {
                SharedTimestamp.lastTimestamp = MyApp.Companion.getInstance().getPackageManager()
                        .getPackageInfo(com.blankj.utilcode.util.Utils.getApp().getPackageName(), 0).firstInstallTime;
            } catch (Throwable e) {
                // install time stays unknown
            }
        }
        long installTime = SharedTimestamp.lastTimestamp;
        // If lastOpenAppTime was never stored, the install time is used, so a user who never
        // reopened the app counts days since install.
        int daysSinceOpen = GlobalKt.daysBetween(now, PreferenceStore.getLong("lastOpenAppTime", installTime));
        UserSegment[] segments = UserSegment.values();
        List ordered;
        // check segments from the last declared one
        if (segments.length == 0) {
            ordered = CollectionsKt.emptyList();
        } else {
            ordered = new ArrayList<>(java.util.Arrays.asList(segments));
            // Reversing lets the stricter segments win. With 10 days since install and 7 since the
            // last open, CHURNED_USER (at least 6 days) is checked before SILENT_OLD_USER (at
            // least 3 days) and is returned.
            Collections.reverse(ordered);
        }
        int size = ordered.size();
        for (; i < size; i++) {
            UserSegment segment = (UserSegment) ordered.get(i);
            int minCount = segment.minCount;
            if (daysSinceInstall <= segment.maxCount && minCount <= daysSinceInstall) {
                int recencyDays = segment.recencyDays;
                if (recencyDays >= 0) {
                    if (daysSinceOpen <= recencyDays) {
                        return segment;
                    }
                } else if (daysSinceOpen >= -recencyDays) {
                    return segment;
                }
            }
        }
        // Also reached for gaps between the rules. For example, 2 days since install and 5 since
        // the last open fails RELATIVE_NEW_USER's limit of 3 and ends here.
        return UserSegment.CHURNED_USER;
    }
}
