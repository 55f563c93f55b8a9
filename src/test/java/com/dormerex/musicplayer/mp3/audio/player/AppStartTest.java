/*
 * Starts the app through AppHost and checks that the main screen has its five tabs. Then it walks
 * the visible view tree into a text dump and draws the decor view into a PNG for inspection.
 * NATIVE graphics mode makes the draw produce real pixels. The fixed qualifiers give every run the
 * same screen size.
 */
package com.dormerex.musicplayer.mp3.audio.player;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start as Android runs it: the manifest's application, then its launcher activity, then each activity
 * that one starts, until the main screen shows. Prints the main screen's visible texts and writes it to
 * target/start-screen.png. Run alone: mvn -B test -Dtest=AppStartTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Test
    public void startReachesTheMainScreenWithItsTabs() throws Exception {
        Activity current = AppHost.startApp();
        // If the start stalls on the guide or splash, the returned activity is not MainActivity
        // and this assertion reports which one it was.
        assertEquals(MainActivity.class, current.getClass());
        TabLayout tabs = current.findViewById(R.id.tab_layout_06b6);
        assertEquals(5, tabs.getTabCount());

        View root = current.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Main screen texts:" + texts);
        // With 360×640 dp at xhdpi (2×), the bitmap comes out at about 720×1280 pixels, once the
        // decor view has been laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen image: " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so hidden children
        // of a gone parent never show up.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text are left out. Each remaining text goes on its own indented
        // line.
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
