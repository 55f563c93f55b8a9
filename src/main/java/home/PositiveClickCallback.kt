package home

import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.library.NotificationPermissionHelper
import kotlinx.coroutines.launch

/**
 * The positive button of a permission explanation dialog, [kind] choosing which.
 * Kind 1 (NotificationPermissionHelper's dialog): opens the app's notification settings, then
 * waits for the screen to come back (NotificationPermissionHelper.notifyLaunch) and hands the
 * result to [callback] as (granted, refused more than once).
 */
class PositiveClickCallback(
    val kind: Int,
    private val activity: FragmentActivity,
    private val callback: (Boolean, Boolean) -> Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                    .putExtra("app_package", activity.packageName)
                    .putExtra("app_uid", activity.applicationInfo.uid)
                try {
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    // Without that settings page the app details page is the next place to allow it.
                    activity.startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(android.net.Uri.fromParts("package", activity.packageName, null))
                    )
                }
                activity.lifecycleScope.launch {
                    NotificationPermissionHelper.notifyLaunch(activity, callback)
                }
            }
            else -> throw IllegalArgumentException("Unknown click kind $kind")
        }
    }
}
