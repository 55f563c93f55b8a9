/*
 * Waits 500 ms, then, once the activity is resumed, checks the requested permissions with
 * PermissionChecker and passes the result to resultCallback, always with shouldShowRationale set
 * to false.
 */
package app.util

import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.delay
import permission.PermissionChecker
import permission.PermissionUtils

class PermissionDeniedDelayer(
        private val activity: FragmentActivity,
        private val permissions: Array<String>,
        private val resultCallback: (isGranted: Boolean, shouldShowRationale: Boolean) -> Unit) {
    suspend fun run() {
        // Delay 500 ms
        delay(500L)

        // This is launched in the activity's lifecycle scope, so run returns without waiting for
        // the check or the callback.
        activity.lifecycleScope.launchWhenResumed {
            val requestedPermissions = PermissionUtils.asArrayList(*permissions)
            var isGranted = PermissionChecker.isGranted(activity, requestedPermissions)
            // Deactivate shouldShowRationale
            resultCallback.invoke(isGranted, false)
        }
    }
}
