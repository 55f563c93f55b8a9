package com.dormerex.musicplayer.mp3.audio.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.dormerex.musicplayer.mp3.audio.player.function.fsi.activity.TodayFsiActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.PlayListDetailActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity;
import com.dormerex.musicplayer.mp3.audio.player.service.MessagingService;
import com.dormerex.musicplayer.mp3.audio.player.service.NotificationService;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import backend.LocalBackend;
import prefs.PreferenceStore;

/**
 * The app's background parts, each started as Android starts it: work from its receivers through WorkManager,
 * a Firebase message to the app's messaging service, the resident notification from the main screen, the
 * full-screen page from a push's full-screen intent, and the receivers on their broadcasts. Each job runs in a
 * process of its own (a sandbox of its own, which its own Config makes): the app's notifiers and WorkManager keep the
 * application they first met, as in a real process, so a later start in the same sandbox would post to a gone one.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    @After
    public void stopApp() throws InterruptedException {
        AppHost.stopApp();
    }

    private static final String PERIODIC = "com.dormerex.musicplayer.mp3.audio.player_PERIODIC";
    private static final String UNLOCK = "com.dormerex.musicplayer.mp3.audio.player_UNLOCK";

    /**
     * The system's boot broadcast reaches the manifest's BootReceiver, which enqueues PeriodicWork; WorkManager
     * (started by the manifest's androidx.startup provider, as Android creates providers) runs it: it counts its run and,
     * the screen being on, enqueues the unlock work (OneWorkRequest), which runs too.
     */
    @Test
    @Config(instrumentedPackages = "process.job1")
    public void bootEnqueuesThePeriodicWorkWhichRunsAndQueuesTheUnlockWork() throws Exception {
        Application app = startHost();
        AppHost.startApp();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        WorkManager work = WorkManager.getInstance(app);
        waitUntil(() -> PreferenceStore.getInt("9MypyHHDPi", 0) == 1);
        assertTrue(PreferenceStore.getLong("M03SwWNd9z", 0L) > 0);
        assertEquals(1, work.getWorkInfosByTag(PERIODIC).get().size());
        waitUntil(() -> states(work, UNLOCK).contains(WorkInfo.State.SUCCEEDED));
    }

    /**
     * A Firebase data message for a short video (msg_type 3), delivered to the app's messaging service, is
     * shown as the shorts push; its tap goes through the splash to the main screen, which opens the shorts tab (the
     * push's img://shortVideo address).
     */
    @Test
    @Config(instrumentedPackages = "process.job2")
    public void aShortsMessageIsShownAndItsTapOpensTheShortsTab() throws Exception {
        startHost();
        AppHost.startApp();
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("msg_type", "3")
                .addData("video_list", "[{\"src_video_id\":\"v1\",\"media_name\":\"Night Drive\"}]")
                .build());
        waitUntil(() -> push(100011, 100015) != null);
        Notification shown = push(100011, 100015).getNotification();
        assertEquals(service.getString(R.string.push_shorts_title),
                String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        Activity main = follow(shadowOf(shown.contentIntent).getSavedIntent());
        assertTrue(main instanceof MainActivity);
        waitUntil(() -> ((TabLayout) main.findViewById(R.id.tab_layout_06b6)).getSelectedTabPosition() == 1);
    }

    /**
     * The main screen, in the foreground, starts NotificationService, which posts the resident notification
     * (id 10001) and keeps it as its foreground notification; its like button opens the splash with "like", which
     * leads to the liked playlist.
     */
    @Test
    @Config(instrumentedPackages = "process.job3")
    public void theResidentNotificationIsPostedAndItsLikeButtonOpensTheLikedPlaylist() throws Exception {
        Application app = startHost();
        AppHost.startApp();
        AppHost.idle(1000);
        // the host starts the service the main screen asked for
        Intent start = null;
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (NotificationService.class.getName().equals(next.getComponent().getClassName())) {
                start = next;
            }
        }
        assertNotNull(start);
        Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 1);
        waitUntil(() -> push(10001, 10001) != null);
        Notification resident = push(10001, 10001).getNotification();
        assertTrue((resident.flags & Notification.FLAG_FOREGROUND_SERVICE) != 0);
        View views = resident.contentView.apply(app, new FrameLayout(app));
        assertTrue(views.findViewById(R.id.btn_next).performClick());
        Intent like = shadowOf(app).getNextStartedActivity();
        assertEquals("like", like.getStringExtra("jCWDFWmX8lPCtqQ4"));
        follow(like);
        AppHost.idle(1000);
        Intent playlist = shadowOf(app).getNextStartedActivity();
        assertNotNull(playlist);
        assertEquals(PlayListDetailActivity.class.getName(), playlist.getComponent().getClassName());
        assertEquals(1L, playlist.getLongExtra("key_playlist_id", 0L));
    }

    /**
     * A relatively new user (installed yesterday) with the screen locked at noon: the periodic work's refresh
     * dispatches the day's push, which carries the full-screen intent of the lock-screen page (the user allowed
     * full-screen notifications: HostFullScreenIntents); Android starts it, and the page lists today's songs.
     */
    @Test
    @Config(instrumentedPackages = "process.job4", shadows = HostFullScreenIntents.class)
    public void theDailyPushOnALockedScreenStartsTheTodayPageWithTodaysList() throws Exception {
        Application app = startHost();
        // the backend replacement serves the hot songs the day's push and the page fall back to
        try {
            LocalBackend.start();
        } catch (IOException e) {
            // another sandbox of this JVM already serves the port
        }
        TimeZone zone = TimeZone.getDefault();
        try {
            long now = System.currentTimeMillis();
            // the device's clock reads noon (pushes go out from 8:31 on)
            int offset = (int) (12 * 60 - (now / 60000) % (24 * 60));
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:%02d", offset / 60, Math.abs(offset) % 60)));
            PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
            info.firstInstallTime = now - 26 * 3600_000L;
            AppHost.startApp();
            // the screen locks
            shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
            app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
            waitUntil(() -> fullScreen() != null);
            Intent page = shadowOf(fullScreen().fullScreenIntent).getSavedIntent();
            assertEquals(TodayFsiActivity.class.getName(), page.getComponent().getClassName());
            Activity today = AppHost.start(page);
            RecyclerView list = today.findViewById(R.id.recycler_view_065d);
            waitUntil(() -> list.getAdapter().getItemCount() > 0);
            AppHost.idle(500);
            assertTrue(list.getChildCount() > 0);
        } finally {
            TimeZone.setDefault(zone);
            // this sandbox's server gives the port back for the next test's
            LocalBackend.stop();
        }
    }

    /**
     * A shorts push that arrives while the screen is locked is kept; unlocking (USER_PRESENT) reaches the
     * AppScreenReceiver the app registered at start, which queues the unlock work and shows the kept push again.
     * The equalizer notification's action reaches the manifest's GlobalReceiver, which selects and stores the next
     * preset. (BootReceiver's boot broadcast starts the first case.)
     */
    @Test
    @Config(instrumentedPackages = "process.job5")
    public void theReceiversActOnTheirBroadcasts() throws Exception {
        Application app = startHost();
        AppHost.startApp();
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        Robolectric.buildService(MessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                        .addData("msg_type", "3")
                        .addData("video_list", "[{\"src_video_id\":\"v2\",\"media_name\":\"Morning\"}]")
                        .build());
        waitUntil(() -> !PreferenceStore.getString("hsmGWiyOtOgsT2Zc").isEmpty());
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(false);
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        waitUntil(() -> PreferenceStore.getString("hsmGWiyOtOgsT2Zc").isEmpty());
        waitUntil(() -> states(WorkManager.getInstance(app), UNLOCK).contains(WorkInfo.State.SUCCEEDED));
        assertNotNull(push(100011, 100015));

        app.sendBroadcast(new Intent("action.change.equalizer"));
        AppHost.idle(500);
        String stored = PreferenceStore.getString("current_equalizer");
        assertTrue(stored, stored.contains("\"isSelect\":true"));
    }

    /** The provider Android creates before the application: androidx.startup's, which starts WorkManager. */
    private static Application startHost() {
        Application app = RuntimeEnvironment.getApplication();
        // the device is online
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        return app;
    }

    private static List<WorkInfo.State> states(WorkManager work, String tag) {
        try {
            return work.getWorkInfosByTag(tag).get().stream().map(WorkInfo::getState).toList();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The posted notification that carries a full-screen intent, or null. */
    private static Notification fullScreen() {
        for (StatusBarNotification posted : posted()) {
            if (posted.getNotification().fullScreenIntent != null) {
                return posted.getNotification();
            }
        }
        return null;
    }

    private static List<StatusBarNotification> posted() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        return List.of(manager.getActiveNotifications());
    }

    /** The posted notification whose id lies in the given range, or null. */
    private static StatusBarNotification push(int from, int to) {
        for (StatusBarNotification posted : posted()) {
            if (posted.getId() >= from && posted.getId() <= to) {
                return posted;
            }
        }
        return null;
    }

    /** Starts what a tap started and each activity the app starts from there, up to the main screen. */
    private static Activity follow(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity current = AppHost.start(intent);
        for (int step = 0; step < 100 && !(current instanceof MainActivity); step++) {
            AppHost.idle(100);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = AppHost.start(next);
            }
        }
        return current;
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            AppHost.idle(100);
            Thread.sleep(30);
        }
        assertTrue(condition.getAsBoolean());
    }
}
