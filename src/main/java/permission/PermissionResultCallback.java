package permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity;

/**
 * Result of the notification-permission request started from the splash explanation dialog's
 * "allow" action. Whatever the answer, the splash goes on with its permission check and start.
 */
public final class PermissionResultCallback implements Function2<Boolean, Boolean, Unit> {
    public final SplashActivity activity;

    public PermissionResultCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean granted, Boolean dialogShown) {
        this.activity.checkPermissionAndStart();
        return Unit.INSTANCE;
    }
}
