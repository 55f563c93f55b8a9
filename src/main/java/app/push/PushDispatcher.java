/*
 * Decides whether to start a push-notification job for the current user, and which job. dispatch
 * classifies the user with SegmentClassifier and compares the hours since the last notification
 * with a config value for that segment. For every segment except new users it also checks the time
 * of day. When the checks pass, it launches the segment's show routine in that segment's
 * PushNotifier scope and returns at once; otherwise it returns without launching anything.
 */
package app.push;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.content.Context;

import app.ads2.IntConfigReader;
import app.util.DateUtils;
import app.util.SongCache;
import app.util2.GlobalKt;

import com.dormerex.musicplayer.mp3.audio.player.MyApp;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;

import timing.SharedTimestamp;

public final class PushDispatcher {

    /**
     * The gating checks run on the caller's thread; only the launched coroutine goes on to show
     * anything.
     */
    public static void dispatch(@NotNull Context context) {
        UserSegment segment = SegmentClassifier.classify();
        // The ordinals follow UserSegment's declaration order (0 NEW_USER, 1 RELATIVE_NEW_USER, 2
        // ACTIVE_OLD_USER, 3 SILENT_OLD_USER, 4 CHURNED_USER), so reordering the enum reroutes
        // every branch.
        switch (segment.ordinal()) {
            case 0:
                PushNotifier notifier = PushFetcher.INSTANCE;
                long currentTime = System.currentTimeMillis();
                // Fills the shared install time from the package manager on first use. If the
                // lookup fails, the value stays 0 and the next call tries again.
                if (SharedTimestamp.lastTimestamp == 0L) {
                    try {
                        SharedTimestamp.lastTimestamp = MyApp.Companion.getInstance().getPackageManager()
                                .getPackageInfo(com.blankj.utilcode.util.Utils.getApp().getPackageName(), 0).firstInstallTime;
                    } catch (Throwable e) {
                        // install time stays unknown
                    }
                }
                // While the hours since install are below img_push_new_interval, a user who has
                // not yet been shown a notification gets none. Once one notification has been
                // shown, this gate stops blocking.
                if (GlobalKt.hoursBetween(currentTime, SharedTimestamp.lastTimestamp) < IntConfigReader.getIntConfig(1, "img_push_new_interval")) {
                    if (SongCache.getNotificationShowTimes() < 1) {
                        IntConfigReader.getIntConfig(1, "img_push_new_interval");
                        SongCache.getNotificationShowTimes();
                        return;
                    }
                }
                long now = System.currentTimeMillis();
                // Second gate: enough hours must have passed since the last notification, and at
                // most one may have been shown so far. With two already shown, nothing is
                // launched.
                if (GlobalKt.hoursBetween(now, SongCache.getLastNotificationTime()) >= IntConfigReader.getIntConfig(4, "img_push_new_secondinterval")
                        && SongCache.getNotificationShowTimes() <= 1) {
                    // The notifier supplies only the coroutine scope; the job receives the segment
                    // and context captured here.
                    BuildersKt.launch(notifier.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PushNewUserTryShow(segment, context).tryShow(continuation));
                } else {
                    IntConfigReader.getIntConfig(4, "img_push_new_secondinterval");
                    SongCache.getNotificationShowTimes();
                }
                return;
            case 1:
                PushNotifier relativeNotifier = PushDataFactory.INSTANCE;
                long currentTime2 = System.currentTimeMillis();
                // Fresh users get no job until the hours since the last notification reach
                // img_push_freash_interval.
                if (GlobalKt.hoursBetween(currentTime2, SongCache.getLastNotificationTime()) < IntConfigReader.getIntConfig(8, "img_push_freash_interval")) {
                    IntConfigReader.getIntConfig(8, "img_push_freash_interval");
                    return;
                }
                int hour = DateUtils.getCurrentHour();
                // get(12) reads Calendar.MINUTE.
                int minute = Calendar.getInstance().get(12);
                // only from 8:31 on
                if (hour >= 8 && (hour != 8 || minute > 30)) {
                    BuildersKt.launch(relativeNotifier.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RelativeNewUserTryShow.INSTANCE.tryShow(segment, context, continuation));
                }
                return;
            case 2:
                PushNotifier selector = PushSelector.INSTANCE;
                long currentTime3 = System.currentTimeMillis();
                // Active users are gated by img_push_active_interval before the morning window is
                // checked.
                if (GlobalKt.hoursBetween(currentTime3, SongCache.getLastNotificationTime()) < IntConfigReader.getIntConfig(8, "img_push_active_interval")) {
                    IntConfigReader.getIntConfig(8, "img_push_active_interval");
                    return;
                }
                int hour2 = DateUtils.getCurrentHour();
                int minute2 = Calendar.getInstance().get(12);
                // At 8:30 the hour is 8 and the minute is not above 30, so nothing launches; at
                // 8:31 or at 9:00 the job starts.
                if (hour2 >= 8 && (hour2 != 8 || minute2 > 30)) {
                    BuildersKt.launch(selector.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PushActiveOldUserKt.tryShowActiveOldUser(segment, context, continuation));
                }
                return;
            case 3:
                PushNotifier silentNotifier = SilentOldUserPushSource.INSTANCE;
                long currentTime4 = System.currentTimeMillis();
                // Silent users are gated by img_push_silence_interval, then by the same morning
                // window.
                if (GlobalKt.hoursBetween(currentTime4, SongCache.getLastNotificationTime()) < IntConfigReader.getIntConfig(15, "img_push_silence_interval")) {
                    IntConfigReader.getIntConfig(15, "img_push_silence_interval");
                    return;
                }
                int hour3 = DateUtils.getCurrentHour();
                int minute3 = Calendar.getInstance().get(12);
                if (hour3 >= 8 && (hour3 != 8 || minute3 > 30)) {
                    BuildersKt.launch(silentNotifier.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SilentOldUserPushJobKt.silentoldUserPushJob(segment, context, continuation));
                }
                return;
            case 4:
                PushNotifier churnedNotifier = ChurnedUserPushSource.INSTANCE;
                long currentTime5 = System.currentTimeMillis();
                // Churned users are gated by img_push_lost_interval, then by the same morning
                // window.
                if (GlobalKt.hoursBetween(currentTime5, SongCache.getLastNotificationTime()) < IntConfigReader.getIntConfig(22, "img_push_lost_interval")) {
                    IntConfigReader.getIntConfig(22, "img_push_lost_interval");
                    return;
                }
                int hour4 = DateUtils.getCurrentHour();
                int minute4 = Calendar.getInstance().get(12);
                if (hour4 >= 8 && (hour4 != 8 || minute4 > 30)) {
                    BuildersKt.launch(churnedNotifier.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ChurnedUserPushJobKt.churneduserPushJob(segment, context, continuation));
                }
                return;
            default:
                // Not reached while UserSegment has exactly the five constants handled above.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
