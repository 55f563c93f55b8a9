/*
 * Decides whether to post the equalizer notification and, if so, launches
 * EqualizerNotificationCoroutine on the application scope. A stored string switch must parse to 1,
 * and missing, null, unreadable or non-numeric values all count as 1. After that, a flag or
 * permission check that depends on device capability must pass. The coroutine later posts through
 * this class's static NotificationManager.
 */
package app.notification;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import com.dormerex.musicplayer.mp3.audio.player.MyApp;
import com.tencent.mmkv.MMKV;

import app.playlist4.ContextExtKt;
import app.util.SongCache;
import app.util2.DeviceUtils;

import androidx.core.app.NotificationManagerCompat;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import prefs.PreferenceStore;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class EqualizerNotifier {

    /**
     * Resolved once when the class loads, from the instance that MyApp.Companion.getInstance()
     * returns; EqualizerNotificationCoroutine posts through this same manager.
     */
    @NotNull
    public static final NotificationManager notificationManager;

    static {
        MyApp myApp = MyApp.Companion.getInstance();
        notificationManager = ContextExtKt.getNotificationManager(myApp);
    }

    public static void showEqualizerIfEnabled(@NotNull final Context context) {
        PreferenceStore mmkvUtil = PreferenceStore.INSTANCE;
        String switchValue = String.valueOf(1);
        mmkvUtil.getClass();
        // Remote switch for the resident equalizer notification, enabled ("1") by default
        if (!TextUtils.isEmpty("img_push_resident2_switch")) {
            try {
                MMKV mmkv = PreferenceStore.getMmkv();
                if (mmkv != null) {
                    String stored = mmkv.decodeString("img_push_resident2_switch", switchValue);
                    // A missing key returns the default "1", while a stored null becomes "", which
                    // toIntOrNull rejects, so it also falls back to 1 below; an absent store or a
                    // throw keeps "1".
                    switchValue = stored == null ? "" : stored;
                }
            } catch (Throwable ignored) {
            }
        }
        int switchFlag;
        if (switchValue != null) {
            try {
                Integer parsed = StringsKt.toIntOrNull(switchValue);
                if (parsed != null) {
                    switchFlag = parsed;
                } else {
                    switchFlag = 1;
                }
            } catch (Throwable ignored) {
                switchFlag = 1;
            }
        } else {
            switchFlag = 1;
        }
        if (switchFlag != 1) {
            return;
        }
        // Without channel support only the cached flag counts. With channels but no runtime
        // permission requirement, both the flag and the system notification setting must be on.
        // Otherwise only the system setting counts.
        final boolean canShow;
        if (!DeviceUtils.supportsNotificationChannels()) {
            SongCache.INSTANCE.getClass();
            canShow = SongCache.isFlagEnabled();
        } else if (!DeviceUtils.needsNotificationPermission()) {
            SongCache.INSTANCE.getClass();
            canShow = SongCache.isFlagEnabled() && NotificationManagerCompat.from(context).areNotificationsEnabled();
        } else {
            canShow = NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        if (!canShow) {
            return;
        }
        MyApp myApp = MyApp.Companion.getInstance();
        EqualizerNotificationCoroutine coroutine = new EqualizerNotificationCoroutine(context, null);
        BuildersKt.launch(myApp.getAppScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
    }
}
