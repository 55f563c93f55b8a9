/*
 * A Function1 that ignores its argument and finishes a MainActivity start-up step. If the activity
 * still has a splash pending, it sets a 500 ms delay on PageInterDelegate, clears
 * EraMusicActivity.entryPending and stores true under the activity's firstLaunchFlagKey. Then,
 * separately, it forwards the saved intent to doHandlerNext when autoStart is set.
 */
package app.main;

import android.content.Intent;

import ads.delegate.PageInterDelegate;

import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.splash.activity.EraMusicActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import prefs.PreferenceStore;

public final class NavigateAfterLoginAction implements Function1 {
    public final MainActivity activity;
    public final boolean autoStart;
    public final Intent intent;

    public NavigateAfterLoginAction(MainActivity activity, boolean autoStart, Intent intent) {
        this.activity = activity;
        this.autoStart = autoStart;
        this.intent = intent;
    }

    @Override
    public Object invoke(Object value) {
        int defaultValue = MainActivity.DEFAULT_VALUE;
        MainActivity mainActivity = this.activity;
        // These writes come before doHandlerNext, so the handler already sees entryPending cleared
        // and the flag stored.
        if (mainActivity.isSplashPending()) {
            PageInterDelegate.INSTANCE.setDelayMillis(500L);
            EraMusicActivity.entryPending = false;
            PreferenceStore.putBoolean(mainActivity.firstLaunchFlagKey, true);
        }
        // Checked whether or not a splash was pending, so both blocks, one of them, or neither may
        // run.
        if (autoStart) {
            mainActivity.doHandlerNext(intent);
        }
        return Unit.INSTANCE;
    }
}
