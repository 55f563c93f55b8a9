package app.util;

import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity;

import androidx.fragment.app.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import scope.BuildersKt;

import app.ui.ViewClicks;

public final class PermissionLifecycleAction implements Function0 {

    public final Function1 onStatus;
    public final t_2 fragment;
    public final String[] permissions;
    public final Function2 callback;

    public PermissionLifecycleAction(Function1 onStatus, t_2 fragment, String[] permissions, Function2 callback) {
        this.onStatus = onStatus;
        this.fragment = fragment;
        this.permissions = permissions;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // onStatus is optional; when null, only tracking and the rationale flow run.
        Function1 onStatus = this.onStatus;
        if (onStatus != null) {
            // -2 is reported before tracking, so listeners see it first.
            onStatus.invoke(-2);
        }

        boolean flag = SplashActivity.flag;
        SplashActivity.Companion.track("permission");

        // handleRationale runs before the delayed follow-up is launched.
        ViewClicks.handleRationale(fragment);
        // The launched work gets the same fragment, permissions and callback.
        BuildersKt.f(androidx.lifecycle.z_2.a(fragment.getLifecycle()), null, null, new PermissionRationaleDelayer(fragment, permissions, callback, null), 3);

        return Unit.INSTANCE;
    }

}
