/*
 * One Function0 class carrying two unrelated actions, picked by kind, which each constructor
 * fixes. Kind 0, built with a MainActivity, finishes that activity only when flag is true. Kind 1,
 * built with a Native4AdDelegate, restarts the delegate's ad load, passing flag to the new
 * Native4AdLoadRoutine. Because kind, target and flag are final, an instance does the same thing
 * on every invoke.
 */
package app.main;

import androidx.lifecycle.LifecycleKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ads.delegate.JobUtils;
import ads.delegate.Native4AdDelegate;
import ads.delegate.Native4AdRoutines.Native4AdLoadRoutine;

import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishOrRefreshAction implements Function0 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public FinishOrRefreshAction(boolean flag, MainActivity mainActivity) {
        kind = 0;
        this.flag = flag;
        target = mainActivity;
    }

    @Override
    public final Object invoke() {
        boolean enabled = flag;
        Object owner = target;
        switch (kind) {
            case 0:
                int defaultValue = MainActivity.DEFAULT_VALUE;
                if (enabled) {
                    ((MainActivity) owner).finish();
                }
                return Unit.INSTANCE;
            // Reached only for kind 1, the only other value a constructor sets, so target is a
            // Native4AdDelegate here.
            default:
                Native4AdDelegate nativeDelegate = (Native4AdDelegate) owner;
                // Cancelling before reassigning loadJob keeps a single load from this path running
                // per delegate; otherwise the old job would keep going with its reference lost.
                JobUtils.cancelJob(nativeDelegate.loadJob);
                // Launched in the lifecycle owner's coroutine scope, so the job is cancelled when
                // that lifecycle is destroyed.
                nativeDelegate.loadJob = BuildersKt.launch(LifecycleKt.getCoroutineScope(nativeDelegate.lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Native4AdLoadRoutine(nativeDelegate, enabled, null));
                return Unit.INSTANCE;
        }
    }

    public FinishOrRefreshAction(Native4AdDelegate native4AdDelegate, boolean flag) {
        kind = 1;
        target = native4AdDelegate;
        this.flag = flag;
    }
}
