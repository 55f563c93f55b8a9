package app.util

import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.delay
import yd.i_2
import yd.u_2

/**
 * errorCallback is optional; when null, only resultCallback hears the result.
 */
class PermissionErrorDelayer(
        private val activity: FragmentActivity,
        private val permissions: Array<String>,
        private val errorCallback: ((errorCode: Int) -> Unit)?,
        private val resultCallback: (isGranted: Boolean, shouldShowRationale: Boolean) -> Unit) {
    suspend fun run() {
        // Delay 500 ms
        delay(500L)

        activity.lifecycleScope.launchWhenResumed {
            val requestedPermissions = u_2.b(*permissions)
            val isGranted = i_2.b(activity, requestedPermissions)
            // errorCallback receives -2 when granted and -3 otherwise, always before
            // resultCallback runs.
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
