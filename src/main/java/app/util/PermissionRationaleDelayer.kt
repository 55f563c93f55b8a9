/*
 * Waits 500 ms, then, when the activity reaches the resumed state, checks the requested
 * permissions with PermissionChecker and hands the result to resultCallback, always with
 * shouldShowRationale set to false.
 */
package app.util

import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.delay
import permission.PermissionChecker
import permission.PermissionUtils

class PermissionRationaleDelayer(
  private val activity: FragmentActivity,
  private val permissions: Array<String>,
  private val resultCallback: (isGranted: Boolean, shouldShowRationale: Boolean) -> Unit) {
  suspend fun run() {
    // Delay 500 ms
    delay(500L)

    // The block is deferred until the activity is resumed, and run returns as soon as it is
    // launched.
    activity.lifecycleScope.launchWhenResumed {
      val requestedPermissions = PermissionUtils.asArrayList(*permissions)
      var isGranted = PermissionChecker.isGranted(activity, requestedPermissions)
      // Deactivate shouldShowRationale
      resultCallback.invoke(isGranted, false)
    }
  }
}
