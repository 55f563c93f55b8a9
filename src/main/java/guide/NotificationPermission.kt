package guide

import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.Utils

/**
 * The notification permission request of the home screen. MainActivity sets [requesting] and
 * calls [request] with its permission launcher; the launcher's result comes back through
 * [onResult] (ResultCallback kind 11), which hands it to the waiting callback.
 */
object NotificationPermission {
    /** True from the moment the home screen asks until the answer has been delivered. */
    @JvmField
    var requesting = false

    private var pending: ((Boolean) -> Any?)? = null

    /**
     * Below Android 13 there is no runtime permission: the callback gets the system setting at
     * once. From 13 on, an app whose notifications are already enabled gets true at once;
     * otherwise the system dialog is shown through [launcher] and the callback waits for it.
     */
    fun request(callback: (Boolean) -> Any?, launcher: ActivityResultLauncher<String>) {
        val enabled = NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled()
        if (Build.VERSION.SDK_INT < 33 || enabled) {
            requesting = false
            callback(enabled)
            return
        }
        pending = callback
        try {
            launcher.launch("android.permission.POST_NOTIFICATIONS")
        } catch (e: Exception) {
            // The launcher is not registered (the activity is gone): answer as refused.
            onResult(false)
        }
    }

    /** The system dialog's answer; the waiting callback runs once. */
    fun onResult(granted: Boolean) {
        requesting = false
        val callback = pending
        pending = null
        callback?.invoke(granted)
    }
}
