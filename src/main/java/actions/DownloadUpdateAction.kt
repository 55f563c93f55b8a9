package actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.dormerex.musicplayer.mp3.audio.player.function.main.model.UpdateInfo

/**
 * An update action chosen by [kind].
 * Kind 3: the "update" button of the update sheet. It opens where the new version is: the
 * redirect url when the backend gives one, else the store page of new_package_name (this app's
 * own package when that is empty), else the download url. [launcher] is the screen's in-app
 * update launcher; the Play in-app update library is not part of this build, so it is not used.
 */
class DownloadUpdateAction(val kind: Int, private val info: Any?, private val launcher: ActivityResultLauncher<*>?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> {
                val update = info as UpdateInfo
                val packageName = update.new_package_name.ifBlank { Utils.getApp().packageName }
                val targets = listOfNotNull(
                    update.redirect_url.takeIf { it.isNotBlank() },
                    "market://details?id=$packageName",
                    update.download_url.takeIf { it.isNotBlank() },
                )
                val context = ActivityUtils.getTopActivity() ?: Utils.getApp()
                for (target in targets) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(target))
                    if (context === Utils.getApp()) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    try {
                        context.startActivity(intent)
                        return
                    } catch (e: ActivityNotFoundException) {
                        // Try the next place.
                    }
                }
            }
            else -> throw IllegalArgumentException("Unknown update action kind $kind")
        }
    }
}
