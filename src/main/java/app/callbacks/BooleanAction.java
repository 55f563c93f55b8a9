/*
 * Two-argument callback whose first argument is a Boolean and whose second is unboxed but never
 * used. Type 0 asks the settings screen to refresh its notification state. Any other type starts a
 * media scan coroutine on the scanner screen's lifecycle scope, but only when the first argument
 * is true.
 */
package app.callbacks;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.controller.base.ViewBindingActivity;
import app.song.tasks.StartScanCoroutine;

import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.ScannerLoadingActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.setting.SettingMainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanAction implements Function2 {
    public final int type;
    public final ViewBindingActivity activity;

    public BooleanAction(ViewBindingActivity viewBindingActivity, int type) {
        this.type = type;
        this.activity = viewBindingActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewBindingActivity viewBindingActivity = this.activity;
        int type = this.type;
        // The first argument is unboxed before the switch, so anything other than a Boolean throws
        // for either type.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (type) {
            case 0:
                ((Boolean) obj2).booleanValue();
                ((SettingMainActivity) viewBindingActivity).refreshNotificationState();
                return Unit.INSTANCE;
            default:
                ((Boolean) obj2).booleanValue();
                if (booleanValue) {
                    // The job belongs to the activity's lifecycle scope, so it is cancelled when
                    // the activity is destroyed; each launch creates a fresh StartScanCoroutine.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((ScannerLoadingActivity) viewBindingActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new StartScanCoroutine().invokeSuspend(cont));
                }
                return Unit.INSTANCE;
        }
    }
}
