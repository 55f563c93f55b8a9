/*
 * Saves the settings switch state when it changes and, when it is turned on, checks that
 * notifications and full-screen intents are allowed. If notification permission is missing, it
 * requests it and hands the result to NotificationPermissionCallback. If permission is present but
 * full-screen intents are blocked, it shows the same dialog that callback uses.
 */
package app.callbacks

import android.app.NotificationManager
import android.widget.CompoundButton
import app.util.DialogUtils
import app.util2.DeviceUtils
import app.common.ItemClickListener
import com.dormerex.musicplayer.mp3.audio.player.function.setting.SettingMainActivity
import app.library.NotificationPermissionHelper
import prefs.PreferenceStore

class NotificationToggleListener(
    private val activity: SettingMainActivity
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val settingMainActivity = activity
        // Only changes made by the user's press count, so changes set from code neither save the
        // preference nor prompt.
        if (buttonView.isPressed) {
            PreferenceStore.putBoolean("cTQjkv3muHIjpMBEXC", isChecked)
            if (isChecked) {
                val activity = settingMainActivity
                if (!NotificationPermissionHelper.isNotificationEnabled(activity)) {
                    NotificationPermissionHelper.requestNotifyLaunch(
                        activity,
                        null,
                        NotificationPermissionCallback(settingMainActivity)
                    )
                } else if (DeviceUtils.supportsFullScreenIntentCheck() &&
                    !(activity.getSystemService("notification").let { it as NotificationManager }
                        .canUseFullScreenIntent())) {
                    DialogUtils.showFullScreenIntentDialog(activity, ItemClickListener(activity, 2))
                }
            }
        }
    }
}
