/*
 * A Function0 that starts the rationale path of a permission flow. It optionally reports status
 * -2, records "permission" as the splash entry tag, and lets ViewClicks handle the rationale for
 * the activity. It then launches a coroutine in the activity lifecycle's scope that runs a
 * PermissionRationaleDelayer with the permissions and callback.
 */
package app.util;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


import app.ui.ViewClicks;

public final class PermissionLifecycleAction implements Function0 {

    public final Function1 onStatus;
    public final FragmentActivity fragment;
    public final String[] permissions;
    public final Function2 callback;

    public PermissionLifecycleAction(Function1 onStatus, FragmentActivity fragment, String[] permissions, Function2 callback) {
        this.onStatus = onStatus;
        this.fragment = fragment;
        this.permissions = permissions;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Function1 onStatus = this.onStatus;
        if (onStatus != null) {
            onStatus.invoke(-2);
        }

        boolean flag = SplashActivity.Companion.getMShowSplash();
        // The entry tag is set before the launch, so it is already in place when the delayed
        // coroutine runs.
        SplashActivity.Companion.setEntryTag("permission");

        ViewClicks.handleRationale(fragment);
        // Because the scope is tied to the lifecycle, the delayer's coroutine is cancelled if the
        // activity is destroyed before it finishes.
        BuildersKt.launch(LifecycleKt.getCoroutineScope(fragment.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new PermissionRationaleDelayer(fragment, permissions, callback).run(cont));

        return Unit.INSTANCE;
    }

}
