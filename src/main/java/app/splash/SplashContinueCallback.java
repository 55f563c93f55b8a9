/*
 * Callback that ignores the values of both Boolean arguments and continues the splash flow by
 * calling checkPermissionAndStart on the held activity.
 */
package app.splash;

import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SplashContinueCallback implements Function2 {

    public final SplashActivity activity;

    public SplashContinueCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).getClass();
        ((Boolean) obj2).getClass();
        boolean sharedFlag = SplashActivity.Companion.getMShowSplash();
        this.activity.checkPermissionAndStart();
        return Unit.INSTANCE;
    }
}
