package com.dormerex.musicplayer.mp3.audio.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import androidx.media3.session.MediaSessionService;
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.splash.activity.EraMusicActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.splash.activity.MusicSceneActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start as Android runs it: the manifest's application, then its launcher activity, then each activity
 * that one starts, until the main screen shows. Prints the main screen's visible texts and writes it to
 * target/start-screen.png. Run alone: mvn -B test -Dtest=AppStartTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startReachesTheMainScreenWithItsTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The user allows what the app asks for (media, notifications).
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // The host's part for the media service: the screens' MediaController binds to the app's own service.
        ComponentName service = new ComponentName(app, PlaybackService.class);
        IBinder binder = Robolectric.buildService(PlaybackService.class).create().get()
                .onBind(new Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(service));
        shadowOf(app).setComponentNameAndServiceForBindService(service, binder);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher activity", launch);
        Activity current = start(launch);
        // The host's part: time passes and each started activity is created, until the main screen shows.
        for (int step = 0; step < 600 && !(current instanceof MainActivity); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                System.out.println("Started: " + next);
                // Only the app's own activities are built; a system screen's intent is left to the host.
                if (next.getComponent() != null) {
                    current = start(next);
                }
            } else {
                // The first-run guide waits for the user: tick nothing and go on.
                View button = current.findViewById(current instanceof MusicSceneActivity ? R.id.scene_next
                        : current instanceof EraMusicActivity ? R.id.era_start : View.NO_ID);
                if (button != null && button.isShown()) {
                    button.performClick();
                }
            }
        }
        assertEquals(MainActivity.class, current.getClass());
        View root = current.getWindow().getDecorView();
        TabLayout tabs = current.findViewById(R.id.tab_layout_06b6);
        assertNotNull(tabs);
        assertEquals(5, tabs.getTabCount());

        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Main screen texts:" + texts);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen image: " + png.getAbsolutePath());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

}
