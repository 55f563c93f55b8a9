package callbacks

import androidx.activity.result.ActivityResultCallback
import guide.NotificationPermission

/**
 * Activity-result callbacks of the app, [kind] choosing which. Kind 11 (MainActivity's
 * notification permission launcher, no target) passes the answer to NotificationPermission.
 */
class ResultCallback(val target: Any?, val kind: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        when (kind) {
            11 -> NotificationPermission.onResult(result)
            else -> throw IllegalArgumentException("Unknown result callback kind $kind")
        }
    }
}
