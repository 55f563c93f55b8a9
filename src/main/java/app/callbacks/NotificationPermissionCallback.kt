/*
 * Handles the result of a notification permission request from the settings screen. When
 * permission is granted, it checks whether full-screen intents are allowed and shows a dialog if
 * they are not; when it is denied, it turns the gapless switch off.
 */
package app.callbacks

import app.common.ItemClickListener
import com.dormerex.musicplayer.mp3.audio.player.function.setting.SettingMainActivity
import android.app.NotificationManager
import app.util.DialogUtils
import app.util2.DeviceUtils
import ui.binding.SettingsAdsBinding

class NotificationPermissionCallback(
    private val activity: SettingMainActivity
) : Function2<Any?, Any?, Any?> {

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val settingMainActivity = activity
        // arg1 is the grant result and must be a non-null Boolean, or the cast throws.
        if (arg1 as Boolean) {
            var canUseFullScreenIntent = true
            if (DeviceUtils.supportsFullScreenIntentCheck()) {
                val systemService = settingMainActivity.getSystemService("notification")
                val notificationManager = systemService as NotificationManager
                canUseFullScreenIntent = notificationManager.canUseFullScreenIntent()
            }
            if (!canUseFullScreenIntent) {
                DialogUtils.showFullScreenIntentDialog(settingMainActivity, ItemClickListener(settingMainActivity, 2))
            }
        } else {
            (settingMainActivity.getViewBinding() as SettingsAdsBinding).gaplessSwitch.setChecked(false)
        }
        return Unit
    }
}
