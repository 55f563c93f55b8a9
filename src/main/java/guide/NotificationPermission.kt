package guide

import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.Utils
import prefs.PreferenceStore

/**
 * The system notification permission request of the home screen. MainActivity sets [requesting]
 * and calls [request] with its permission launcher; the launcher's answer comes back through
 * [onResult] (ResultCallback kind 11).
 *
 * The callback is told whether this call was skipped: false means the home screen goes on with
 * its launch handling (the request is over, or none was needed), true means another request is
 * still showing and this call does nothing (g1_2 kind 4 acts only on false and checks the
 * permission itself).
 */
object NotificationPermission {
    /** True from the moment the home screen asks until the request is over. */
    @JvmField
    var requesting = false

    /** Set once the system dialog has been shown from the home screen; it is shown only once. */
    const val KEY_ASKED = "home_notification_permission_asked"

    private var pending: ((Boolean) -> Any?)? = null

    /**
     * Below Android 13 there is no runtime permission, and from 13 on an app whose notifications
     * are enabled, or that has asked once already, has nothing to ask: the callback gets false at
     * once. Otherwise the system dialog is shown through [launcher] and the callback gets false
     * when it is answered.
     */
    fun request(callback: (Boolean) -> Any?, launcher: ActivityResultLauncher<String>) {
        if (pending != null) {
            callback(true)
            return
        }
        val enabled = NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled()
        if (Build.VERSION.SDK_INT < 33 || enabled || PreferenceStore.getBoolean(KEY_ASKED, false)) {
            requesting = false
            callback(false)
            return
        }
        pending = callback
        PreferenceStore.putBoolean(KEY_ASKED, true)
        try {
            launcher.launch("android.permission.POST_NOTIFICATIONS")
        } catch (e: Exception) {
            // The launcher is not registered (the activity is gone): the request is over.
            onResult(false)
        }
    }

    /** The system dialog was answered ([granted] or not): the waiting callback goes on, once. */
    fun onResult(granted: Boolean) {
        requesting = false
        val callback = pending
        pending = null
        callback?.invoke(false)
    }
}
