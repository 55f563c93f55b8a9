package com.dormerex.musicplayer.mp3.audio.player;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.session.MediaSessionService;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.splash.activity.EraMusicActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.splash.activity.MusicSceneActivity;
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService;

import app.home.MusicTabsFragment;
import app.library.MediaControllerProvider;
import app.playback.control.PlayerFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import android.content.ContentValues;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

/**
 * Plays the host's and the user's part of a start under Robolectric: the user allows what the app asks for,
 * the system binds the app's media service, and each activity the app starts is created, from the manifest's
 * launcher through the first-run guide (passed without ticking anything) to the main screen.
 */
public final class AppHost {

    private static ServiceController<PlaybackService> playbackService;

    private AppHost() {
    }

    /** Starts the app from its launcher and returns the main screen, or the activity where the start stopped. */
    public static Activity startApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        ComponentName service = new ComponentName(app, PlaybackService.class);
        // Each start is a new process: the media session of an earlier start in this JVM is released (media3
        // refuses a second session of the same id) and its controller forgotten. Its service is not destroyed:
        // releasing its player would unregister receivers of an earlier test's application on the shared thread.
        // The release runs on a thread of its own: the earlier player thread may still hold the session's lock while
        // it waits for that test's main looper, which Robolectric has reset, and would block this one for good.
        if (playbackService != null && playbackService.get().getCurrentSession() != null) {
            Thread release = new Thread(playbackService.get().getCurrentSession()::release, "release earlier session");
            release.setDaemon(true);
            release.start();
            release.join(2000);
        }
        MediaControllerProvider.setInstance(null);
        PlaybackService.sCurrentSession = null;
        PlaybackService.isServiceRunningFlag = false;
        playbackService = Robolectric.buildService(PlaybackService.class).create();
        IBinder binder = playbackService.get()
                .onBind(new Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(service));
        shadowOf(app).setComponentNameAndServiceForBindService(service, binder);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = start(launch);
        for (int step = 0; step < 600 && !(current instanceof MainActivity); step++) {
            idle(100);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                // Only the app's own activities are built; a system screen's intent is left to the host.
                if (next.getComponent() != null) {
                    current = start(next);
                }
            } else {
                View button = current.findViewById(current instanceof MusicSceneActivity ? R.id.scene_next
                        : current instanceof EraMusicActivity ? R.id.era_start : View.NO_ID);
                if (button != null && button.isShown()) {
                    button.performClick();
                }
            }
        }
        if (current instanceof MainActivity) {
            // Online, the main screen first offers the launch interstitial (home_first_inter): with no ad loaded its
            // page waits under the loading state for one (img_adwait_second, 12 s), then goes on. The user waits.
            idle(500);
            long deadline = System.currentTimeMillis() + 20_000;
            MainActivity main = (MainActivity) current;
            while (Boolean.TRUE.equals(main.viewModelValue().visible.getValue()) && System.currentTimeMillis() < deadline) {
                idle(100);
                Thread.sleep(100);
            }
            idle(500);
        }
        return current;
    }

    /**
     * Ends the app at the end of a test, as the system ends a process: the media service is destroyed, so its player
     * no longer posts to the main thread, which the next test resets while it sets up (a post then fails there).
     * The session is released on a thread of its own while the main thread runs, as its release may wait for it.
     */
    public static void stopApp() throws InterruptedException {
        ServiceController<PlaybackService> service = playbackService;
        playbackService = null;
        if (service == null) {
            return;
        }
        if (service.get().getCurrentSession() != null) {
            Thread release = new Thread(service.get().getCurrentSession()::release, "release session");
            release.start();
            for (int i = 0; i < 500 && release.isAlive(); i++) {
                idle(10);
                release.join(10);
            }
        }
        service.destroy();
        // the player is released on its own thread: the test waits until that thread has run it
        FutureTask<Boolean> drained = new FutureTask<>(() -> true);
        new Handler(PlayerFactory.INSTANCE.getPlayerThread().getLooper()).post(drained);
        waitUntil(drained::isDone);
        idle(1000);
    }

    /** Builds and shows the activity an intent names, as the system would. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Delivers an intent to the app's media service as the system does for startService (a notification button's intent). */
    public static void startService(Intent intent) {
        playbackService.get().onStartCommand(intent, 0, 1);
    }

    /** The music space from the home tab's storage button, with its group list laid out. */
    public static RecyclerView openMusicSpace(FragmentActivity main) throws InterruptedException, ClassNotFoundException {
        ((TabLayout) main.findViewById(R.id.tab_layout_06b6)).getTabAt(0).select();
        idle(500);
        find(main, MusicTabsFragment.class).getView().findViewById(R.id.tab_button_left).performClick();
        RecyclerView list = start(nextStarted(RuntimeEnvironment.getApplication())).findViewById(R.id.rv_space);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    /** The host's network is up and reaches the internet. */
    public static void online() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** The next activity the app starts, waited for. */
    public static Intent nextStarted(Application app) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Goes through the first-run guide started next (its two pages' buttons); returns the intent it ends with. */
    public static Intent throughGuide(Application app) throws Exception {
        Activity scene = start(nextStarted(app));
        waitUntil(() -> scene.findViewById(R.id.scene_next).isShown());
        assertTrue(scene.findViewById(R.id.scene_next).performClick());
        Activity era = start(nextStarted(app));
        waitUntil(() -> era.findViewById(R.id.era_start).isShown());
        assertTrue(era.findViewById(R.id.era_start).performClick());
        return nextStarted(app);
    }

    /** Taps the ad screen's "Close". */
    public static void closeAd(Activity ad) {
        ArrayList<View> close = new ArrayList<>();
        ad.getWindow().getDecorView().findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(close.get(0).performClick());
    }

    /** Lets the main thread run for the given time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // Shared by the tests: waits, lookups and the files and rows the host holds.

    /** Lets the app run until the condition holds: ten seconds of the app's time, and up to a minute of the host's (a busy machine runs the app's threads late). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60_000;
        // the condition is asked once a step: the state it saw may pass again (a queue rewritten, a song replayed)
        boolean met = condition.getAsBoolean();
        for (int i = 0; (i < 100 || System.currentTimeMillis() < deadline) && !met; i++) {
            Thread.sleep(50);
            AppHost.idle(100);
            met = condition.getAsBoolean();
        }
        assertTrue("timed out", met);
    }

    public static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) {
                return type.cast(all.get(i));
            }
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + all);
    }

    public static <T> T offMain(Callable<T> call) {
        try {
            return Executors.newSingleThreadExecutor().submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static void addAudio(Application app, File file, String title, String artist, long artistId, String album,
            long albumId, long durationMs, long size) throws Exception {
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
        row.put(MediaStore.Audio.Media.DISPLAY_NAME, file.getName());
        row.put(MediaStore.Audio.Media.TITLE, title);
        row.put(MediaStore.Audio.Media.ARTIST, artist);
        row.put(MediaStore.Audio.Media.ARTIST_ID, artistId);
        row.put(MediaStore.Audio.Media.ALBUM, album);
        row.put(MediaStore.Audio.Media.ALBUM_ID, albumId);
        row.put(MediaStore.Audio.Media.DURATION, durationMs);
        row.put(MediaStore.Audio.Media.SIZE, size);
        row.put(MediaStore.Audio.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        row.put(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
        row.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
    }

    /** A minute of 16-bit mono silence at 8 kHz in a WAV container: longer than any wait here, so no song ends on its own. */
    public static File silentWav(File file) throws IOException {
        int dataSize = 8000 * 2 * 60;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(dataSize);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(new byte[dataSize]);
        }
        return file;
    }

    /** The first text view under a view (or the view itself) that shows exactly the text, or null. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of every text view under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The texts of the text views under a view that are shown, in layout order. */
    public static List<String> shownTexts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
