/*
 * Reacts to the two flags of an earlier request. A true first flag launches a startup coroutine,
 * and a true first flag or forceRequest goes on to request notification permission, handing the
 * result to SplashNoticeCallback. When both are false, nothing happens beyond returning Unit.
 */
package app.splash;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

import app.common.SwitchFunction1;

import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity;

import app.util.AnalyticsLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.library.NotificationPermissionHelper;

public final class SplashPermissionCallback implements Function2 {

    public final SplashActivity activity;
    public final boolean forceRequest;

    public SplashPermissionCallback(SplashActivity splashActivity, boolean z) {
        this.activity = splashActivity;
        this.forceRequest = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Auto-unboxing throws NullPointerException for a null first argument. The second argument
        // is only checked for null and otherwise ignored.
        boolean firstValue = (Boolean) obj;
        ((Boolean) obj2).getClass();
        boolean sharedFlag = SplashActivity.Companion.getMShowSplash();
        SplashActivity splashActivity = this.activity;
        if (firstValue) {
            // lifecycleScope cancels this coroutine when the activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(splashActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashLaunchBlock(2, null));
        }
        if (firstValue || this.forceRequest) {
            splashActivity.getClass();
            // The default-enabled event is logged before the request, and only when notifications
            // are already on.
            if (NotificationPermissionHelper.isNotificationEnabled(splashActivity)) {
                AnalyticsLogger.logRemoteEvent("open_grant_notice_default");
            }
            NotificationPermissionHelper.requestNotifyLaunch(splashActivity, new SwitchFunction1(5), new SplashNoticeCallback(splashActivity));
        }
        return Unit.INSTANCE;
    }
}
