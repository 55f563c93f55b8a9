/*
 * Decides whether notifications count as enabled and asks for them before a launch goes on.
 * requestNotifyLaunch hands API 33 and up to DialogUtils' permission request, while older versions
 * get either a dialog or an immediate launchCallback(true, false). notifyLaunch later reads the
 * system setting, stores it, and reports it along with whether it was found off more than once.
 */
package app.library

import app.actions.ActionCallback
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import app.util2.DeviceUtils
import app.ui.dialog.MessageDialog
import app.folder.BooleanAction
import home.PositiveClickCallback
import kotlinx.coroutines.delay
import prefs.PreferenceStore
import app.util.AnalyticsLogger
import app.util.DialogUtils
import app.util.SongCache
import kotlin.Function1
import kotlin.Function2

object NotificationPermissionHelper {
    @JvmStatic
    fun isNotificationEnabled(context: Context): Boolean {
        // Without notification channels only the flag counts; with channels but no runtime
        // permission, the flag and the system setting must both be true; otherwise only the system
        // setting counts.
        return if (!DeviceUtils.hasNotificationChannels()) {
            SongCache.isFlagEnabled()
        } else if (!DeviceUtils.needsNotificationPermission()) {
            SongCache.isFlagEnabled() && NotificationManagerCompat.from(context).areNotificationsEnabled()
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }

    @JvmStatic
    fun requestNotifyLaunch(
        activity: FragmentActivity,
        permissionGranted: Function1<Int, Unit>?,
        launchCallback: Function2<Boolean, Boolean, Any?>,
    ) {
        val permissions = arrayOf("android.permission.POST_NOTIFICATIONS")
        if (Build.VERSION.SDK_INT >= 33) {
            DialogUtils.requestPermissions(activity, permissions, permissionGranted, BooleanAction(launchCallback, 3), 8)
            return
        }

        PreferenceStore.putBoolean("SNPvmncZdyQA", true)

        // Below API 26 notifications count as enabled without asking the system.
        val isEnabled = Build.VERSION.SDK_INT < 26 || NotificationManagerCompat.from(MyApp.instance).areNotificationsEnabled()

        // Example: notifications enabled, channel allowed, not a first request and the flag on
        // gives launchCallback(true, false); turning the flag off shows the dialog instead.
        if (!isEnabled || (SongCache.isChannelAllowed() && (SongCache.isFirstRequest(permissions.get(0)) || !SongCache.isFlagEnabled()))) {
            val title = activity.getString(2131952383)

            AnalyticsLogger.logRemoteEvent("notice_13grant_show")
            val dialogMessage = activity.getString(2131952339, title)
            val messageDialog = MessageDialog(activity)

            messageDialog.showSubtitle(2131952638)
            messageDialog.showMessage(dialogMessage)

            messageDialog.setPositiveButton(2131951903, PositiveClickCallback(1, activity, launchCallback))
            messageDialog.setNegativeButton(2131951909, ActionCallback(launchCallback, 6))
            messageDialog.setCanceledOnTouchOutside(false)
            messageDialog.setCancelable(false)
            messageDialog.show()
        } else {
            launchCallback.invoke(true, false)
        }
    }

    suspend fun notifyLaunch(activity: FragmentActivity, callback: Function2<Boolean, Boolean, Any?>) {
        delay(500L)

        // The block waits until the activity is resumed, so the setting is read once the activity
        // is in the foreground.
        activity.lifecycleScope.launchWhenResumed {
            val isGranted = if (Build.VERSION.SDK_INT >= 26) {
                NotificationManagerCompat.from(activity).areNotificationsEnabled()
            } else {
                true
            }

            PreferenceStore.putBoolean("Fj9YrZ26KTIU", isGranted)

            // Counts refusals; true once notifications were found disabled more than once
            val more = if (isGranted) {
                false
            } else {
                // putLong takes the value first and the key second. Starting from 0, a first
                // refusal stores 1 and gives false; a second stores 2 and gives true.
                val current = PreferenceStore.getLong("HUSF59xnvzoG", 0L)
                PreferenceStore.putLong(current + 1L, "HUSF59xnvzoG")
                PreferenceStore.getLong("HUSF59xnvzoG", 0L) > 1L
            }

            callback.invoke(isGranted, more)
        }
    }
}
