/*
 * Builds and posts the equalizer notification with id 10002 on "equalizer_channel_id", then may
 * record an analytics show event. The body runs to completion without suspending. It picks a
 * layout based on the device, makes a tap on the whole view open SplashActivity, and wires the
 * button either to open the app or to broadcast "action.change.equalizer", depending on whether a
 * cached equalizer mode is selected. It posts through EqualizerNotifier's shared
 * NotificationManager and reads and writes a stored show time in PreferenceStore that limits how
 * often the event is reported.
 */
package app.notification;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.dormerex.musicplayer.mp3.audio.player.R;
import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity;

import app.callback.NotificationChannels;
import app.util.AnalyticsLogger;
import app.util.SongCache;
import app.util2.DeviceUtils;
import app.util2.GlobalKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import equalizer.EqualizerMode;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import prefs.PreferenceStore;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;


@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.notification.NotificationEqualizerHelper$canShowNotification$1", f = "NotificationEqualizerHelper.kt", l = {}, m = "invokeSuspend")
public final class EqualizerNotificationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Copied into every instance that create makes, because the coroutine machinery runs the body
    // on a fresh instance bound to its completion.
    public final Context context;

    public EqualizerNotificationCoroutine(Context context, Continuation<? super EqualizerNotificationCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EqualizerNotificationCoroutine(context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Called with the scope and completion; it makes a bound copy through create and runs the
        // body at once with Unit as the resume value.
        return ((EqualizerNotificationCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure; on this first and only run it is Unit,
        // so it passes.
        ResultKt.throwOnFailure(obj);
        RemoteViews remoteViews;
        if (DeviceUtils.usesNewNotificationLayout()) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_eq_binding_new_kepler);
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_eq_binding_recoat);
        }
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 1005, new Intent("action.change.equalizer"), 201326592);
        final Intent intent = new Intent(context, (Class<?>) SplashActivity.class);
        intent.putExtra("jCWDFWmX8lPCtqQ4", "open");
        intent.addFlags(872448000);
        Unit unit = Unit.INSTANCE;

        // Request codes 1005 and 1004 keep these apart from the resident notification's
        // SplashActivity PendingIntents, which use 1001 to 1003; Android ignores extras when
        // matching, so a shared code would merge them.
        PendingIntent activity = PendingIntent.getActivity(context, 1004, intent, 201326592);
        remoteViews.setOnClickPendingIntent(R.id.rl_eq_view, activity);
        SongCache.INSTANCE.getClass();
        EqualizerMode currentEqualizer = SongCache.getCurrentEqualizer();
        // With no cached mode, or one not selected, the title is generic and the button opens the
        // app like the rest of the view. Otherwise the title is the current_using_equalizer string
        // with the mode's action appended directly, with no separator, and the button sends the
        // broadcast.
        if (currentEqualizer == null || !currentEqualizer.isSelect) {
            remoteViews.setTextViewText(R.id.tv_eq_title, context.getString(R.string.equalizer));
            remoteViews.setTextViewText(R.id.tv_eq_next, context.getString(R.string.open));
            remoteViews.setOnClickPendingIntent(R.id.tv_eq_next, activity);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(context.getString(R.string.current_using_equalizer));
            sb.append(currentEqualizer.action);
            remoteViews.setTextViewText(R.id.tv_eq_title, sb.toString());

            remoteViews.setTextViewText(R.id.tv_eq_next, context.getString(R.string.next));
            remoteViews.setOnClickPendingIntent(R.id.tv_eq_next, broadcast);
        }
        boolean supportsChannels = DeviceUtils.supportsNotificationChannels();
        NotificationManager notificationManager = EqualizerNotifier.notificationManager;
        // The channel is created before notify so that, on devices with channel support, the id
        // the builder names exists when the notification is posted.
        if (supportsChannels) {
            NotificationChannels.ensure();
            NotificationChannel channel = DeviceHelper.createChannel(3, "equalizer_channel_name");
            NotificationHelper.silenceChannel(channel);
            notificationManager.createNotificationChannel(channel);
        }
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "equalizer_channel_id");
        builder.setSmallIcon(R.drawable.ic_notification_equalizer);
        builder.setColor(context.getColor(R.color.themeColor));
        builder.setPriority(0);

        builder.setCustomContentView(remoteViews);
        builder.setWhen(System.currentTimeMillis());
        builder.setShowWhen(true);
        // The group key is unique per post because it is built from the current millis, so this
        // notification is not bundled with any other.
        builder.setGroup("push_" + System.currentTimeMillis());
        builder.setChannelId("equalizer_channel_id");
        builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        builder.setDefaults(0);
        // The fixed id means each run replaces the equalizer notification already shown instead of
        // adding a second one.
        notificationManager.notify(10002, builder.build());
        long currentTimeMillis = System.currentTimeMillis();
        PreferenceStore mmkvUtil = PreferenceStore.INSTANCE;
        mmkvUtil.getClass();

        // Report the show event at most once per interval since the last stored show time
        if (GlobalKt.hoursBetween(currentTimeMillis, PreferenceStore.getLong("notification_equalizer_show_time", 0L)) >= 1) {
            long now = System.currentTimeMillis();
            mmkvUtil.getClass();
            // This nested check reads the same stored time, so it runs only after the hourly check
            // has passed and before that time is overwritten below.
            if (GlobalKt.daysBetween(now, PreferenceStore.getLong("notification_equalizer_show_time", 0L)) >= 1) {
                app.util.AnalyticsLogger.logEvent("czja", "img_resident_effect_show");
            }

            long showTime = System.currentTimeMillis();
            mmkvUtil.getClass();
            // Stored before the event is logged so the next call measures from this show; putLong
            // takes the value first and the key second.
            PreferenceStore.putLong(showTime, "notification_equalizer_show_time");
            AnalyticsLogger.logEvent("img_resident_effect_show");
            AnalyticsLogger.flush();
        }
        return unit;
    }
}
