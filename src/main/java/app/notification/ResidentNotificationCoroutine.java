/*
 * Builds and posts the ongoing resident notification under
 * NotificationResidentHelper.RESIDENT_NOTIFICATION_ID on "resident_channel_id". It fills a compact
 * and an expanded RemoteViews with the same caption and three buttons, each opening SplashActivity
 * with a different extra value ("like", "daily" or "clean"). A heart shows only when the cache
 * reports a click today. The body runs to completion without suspending, posts through
 * NotificationResidentHelper's manager and then asks that helper to report the show.
 */
package app.notification;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import android.app.Notification;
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
import app.util.SongCache;
import app.util2.DeviceUtils;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;


@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.notification.NotificationResidentHelper$canShowNotification$1", f = "NotificationResidentHelper.kt", l = {}, m = "invokeSuspend")
public final class ResidentNotificationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    // The caption written into the tv_test view of both layouts; this field and context are copied
    // into each instance that create makes.
    public final String title;

    public ResidentNotificationCoroutine(Context context, String str, Continuation<? super ResidentNotificationCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.title = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ResidentNotificationCoroutine(context, title, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Makes a fresh instance bound to the given completion through create, then runs the body
        // immediately with Unit.
        return ((ResidentNotificationCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RemoteViews remoteViews;
        if (DeviceUtils.usesNewNotificationLayout()) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_resident_binding_new_kepler);
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_resident_binding_recoat);
        }
        // The expanded layout has a single variant, while the compact one depends on the device.
        // Every click target and text below is set on both layouts, so a change to one must be
        // mirrored in the other or the expanded view drifts.
        RemoteViews remoteViewsBig = new RemoteViews(context.getPackageName(), R.layout.notification_resident_big_binding);
        NotificationResidentHelper.INSTANCE.getClass();

        Intent likeIntent = new Intent(context, (Class<?>) SplashActivity.class);
        likeIntent.putExtra("jCWDFWmX8lPCtqQ4", "like");
        likeIntent.addFlags(872448000);
        // The three intents differ only in an extra, which Android ignores when matching
        // PendingIntents, so the separate request codes 1001, 1002 and 1003 keep them from
        // collapsing into one action.
        PendingIntent likeActivity = PendingIntent.getActivity(context, 1001, likeIntent, 201326592);
        Intent dailyIntent = new Intent(context, (Class<?>) SplashActivity.class);
        dailyIntent.putExtra("jCWDFWmX8lPCtqQ4", "daily");
        dailyIntent.addFlags(872448000);
        PendingIntent dailyActivity = PendingIntent.getActivity(context, 1002, dailyIntent, 201326592);
        Intent cleanIntent = new Intent(context, (Class<?>) SplashActivity.class);
        cleanIntent.putExtra("jCWDFWmX8lPCtqQ4", "clean");
        cleanIntent.addFlags(872448000);
        PendingIntent cleanActivity = PendingIntent.getActivity(context, 1003, cleanIntent, 201326592);

        remoteViews.setOnClickPendingIntent(R.id.btn_next, likeActivity);
        remoteViewsBig.setOnClickPendingIntent(R.id.btn_next, likeActivity);
        remoteViews.setTextViewText(R.id.tv_test, title);
        remoteViewsBig.setTextViewText(R.id.tv_test, title);

        SongCache.INSTANCE.getClass();
        boolean isClickedToday = SongCache.hasResidentClickedToday();
        // The value is 0 when the notification was clicked today and 8 otherwise, and the same
        // value goes to both layouts.
        int visibility = isClickedToday ? 0 : 8;
        remoteViews.setViewVisibility(R.id.tv_heart, visibility);
        remoteViewsBig.setViewVisibility(R.id.tv_heart, visibility);
        remoteViews.setOnClickPendingIntent(R.id.btn_eq, dailyActivity);
        remoteViewsBig.setOnClickPendingIntent(R.id.btn_eq, dailyActivity);
        remoteViews.setOnClickPendingIntent(R.id.btn_restart, cleanActivity);
        remoteViewsBig.setOnClickPendingIntent(R.id.btn_restart, cleanActivity);

        boolean supportsChannels = DeviceUtils.supportsNotificationChannels();
        NotificationManager notificationManager = NotificationResidentHelper.notificationManager;
        if (supportsChannels) {
            NotificationChannels.ensure();
            // The channel is created before notify so the builder's id resolves. It is built
            // directly here because DeviceHelper.createChannel fixes the equalizer id.
            NotificationChannel channel = new NotificationChannel("resident_channel_id", "resident_channel_name_high", 4);
            NotificationHelper.silenceChannel(channel);

            notificationManager.createNotificationChannel(channel);
        }
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "resident_channel_id");
        builder.setSmallIcon(R.drawable.ic_notification_equalizer);
        builder.setColor(context.getColor(R.color.themeColor));
        builder.setPriority(4);
        builder.setCustomContentView(remoteViews);
        builder.setCustomBigContentView(remoteViewsBig);
        builder.setWhen(System.currentTimeMillis());
        builder.setShowWhen(true);
        // The group key uses the current millis, so each post sits in its own group and is not
        // bundled with other notifications.
        builder.setGroup("push_" + System.currentTimeMillis());
        builder.setChannelId("resident_channel_id");
        builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        builder.setDefaults(0);
        // Ongoing keeps the user from swiping it away, and the fixed id makes each run replace the
        // one already shown.
        builder.setOngoing(true);
        Notification notification = builder.build();
        notificationManager.notify(NotificationResidentHelper.RESIDENT_NOTIFICATION_ID, notification);
        // Reporting comes after notify, so a show is reported only once the post call has returned
        // without throwing.
        NotificationResidentHelper.INSTANCE.reportResidentShow();
        return Unit.INSTANCE;
    }
}
