/*
 * Handles the two flags reported after the notification request. If either flag is true, the
 * splash flow continues; otherwise an event is logged and a confirmation dialog is shown.
 */
package app.splash;

import app.common.ThunkFunction0;

import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity;

import app.util.AnalyticsLogger;

import app.dialog.ConfirmDialog;
import app.callbacks.CallbackAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SplashNoticeCallback implements Function2<Boolean, Boolean, Unit> {
    public final SplashActivity activity;

    public SplashNoticeCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Boolean first, Boolean second) {
        boolean firstValue = first.booleanValue();
        boolean secondValue = second.booleanValue();
        boolean sharedFlag = SplashActivity.Companion.getMShowSplash();
        SplashActivity splashActivity = this.activity;
        // Only the case where both flags are false reaches the dialog: (true, false) and (false,
        // true) both call checkPermissionAndStart directly.
        if (firstValue) {
            splashActivity.checkPermissionAndStart();
        } else if (secondValue) {
            splashActivity.checkPermissionAndStart();
        } else {
            splashActivity.getClass();
            AnalyticsLogger.logRemoteEvent("open_grant_noticeself_show");
            ConfirmDialog confirmDialog = new ConfirmDialog(splashActivity);
            // Both dialog actions are built around the same activity, and the event is logged
            // before the dialog is shown.
            ConfirmDialog.setPrimaryAction(confirmDialog, new ThunkFunction0(splashActivity, 5));
            ConfirmDialog.setSecondaryAction(confirmDialog, new CallbackAction(splashActivity, 3));
            confirmDialog.show();
        }
        return Unit.INSTANCE;
    }
}
