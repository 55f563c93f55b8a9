package app.callbacks;

import android.view.View;

import app.library.NotificationPermissionHelper;

import kotlin.Unit;

import com.dormerex.musicplayer.mp3.audio.player.function.setting.SettingMainActivity;

/**
 * Click on the settings screen's notification switch (kind 1): asks for notification access the
 * way the splash screen does, and the answer refreshes the switch.
 */
public final class NotificationSwitchClick implements View.OnClickListener {
    public final SettingMainActivity activity;
    public final int kind;

    public NotificationSwitchClick(SettingMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            // Whatever the answer, the switch is redrawn from the new state, as the permission screens do.
            NotificationPermissionHelper.INSTANCE.requestNotifyLaunch(activity, null, (granted, more) -> {
                activity.refreshNotificationState();
                return Unit.INSTANCE;
            });
        }
    }
}
