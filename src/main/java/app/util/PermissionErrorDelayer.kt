/*
 * Waits 500 ms, then, once the activity is resumed, checks the requested permissions. It reports
 * an error code to the optional errorCallback, then the grant state to resultCallback, always with
 * shouldShowRationale set to false.
 */
package app.util

import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.delay
import permission.PermissionChecker
import permission.PermissionUtils

class PermissionErrorDelayer(
        private val activity: FragmentActivity,
        private val permissions: Array<String>,
        private val errorCallback: ((errorCode: Int) -> Unit)?,
        private val resultCallback: (isGranted: Boolean, shouldShowRationale: Boolean) -> Unit) {
    suspend fun run() {
        // Delay 500 ms
        delay(500L)

        activity.lifecycleScope.launchWhenResumed {
            val requestedPermissions = PermissionUtils.asArrayList(*permissions)
            val isGranted = PermissionChecker.isGranted(activity, requestedPermissions)
            // A granted result yields -2 and a refused one -3. errorCallback, when set, is always
            // called before resultCallback.
            if (isGranted) {
                errorCallback?.invoke(-2)
            } else {
                errorCallback?.invoke(-3)
            }
            // Deactivate shouldShowRationale
            resultCallback.invoke(isGranted, false)
        }
    }
}
