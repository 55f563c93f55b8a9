/*
 * A Function2 that reads its first argument as a Boolean grant result and ignores the second. On
 * true it posts 0 to HomeViewModel.statusFlag and shows the full-screen intent guide for the saved
 * intent. On false it posts 1 and stores false under a fixed preference key. A null first argument
 * throws NullPointerException on unboxing.
 */
package app.main;

import android.content.Intent;

import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import prefs.PreferenceStore;

public final class PermissionResultAction implements Function2 {
    public final MainActivity activity;
    public final Intent intent;

    public PermissionResultAction(MainActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public Object invoke(Object value, Object otherValue) {
        boolean granted = (Boolean) value;
        int defaultValue = MainActivity.DEFAULT_VALUE;
        MainActivity mainActivity = this.activity;
        if (granted) {
            ((HomeViewModel) mainActivity.getViewModel()).statusFlag.postValue(0);
            mainActivity.showFullScreenIntentGuide(intent);
        } else {
            ((HomeViewModel) mainActivity.getViewModel()).statusFlag.postValue(1);
            // Only the denied path writes this key; the granted path leaves it as it was.
            String key = "vUI7AH2hi9uwVuemBl0V";
            PreferenceStore.putBoolean(key, false);
        }
        return Unit.INSTANCE;
    }
}
