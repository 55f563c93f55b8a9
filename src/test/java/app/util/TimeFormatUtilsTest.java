/*
 * Checks under Robolectric that durations format as minutes and seconds, and that the app's own
 * resources are loaded into the test application.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dormerex.musicplayer.mp3.audio.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimeFormatUtilsTest {

    @Test
    public void durationsShowAsMinutesAndSecondsWithNegativeClampedToZero() {
        // 3725 is 62 × 60 + 5, so the minutes are not carried over into hours.
        assertEquals("62:05", TimeFormatUtils.formatDuration(3725L));
        assertEquals("00:00", TimeFormatUtils.formatDuration(-5L));
    }

    @Test
    public void appResourcesAreCompiledIn() {
        Context context = RuntimeEnvironment.getApplication();
        // The string resource's package matches the application's package only if the app's
        // compiled resources are loaded.
        assertEquals(context.getPackageName(), context.getResources().getResourcePackageName(R.string.app_name));
    }
}
