package exit

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.ui.dialog.MessageDialog
import com.dormerex.musicplayer.mp3.audio.player.R
import guide.ExitGuidePages

/**
 * The dialog shown before the app is left from the home screen (and once on the first day when
 * notifications stay off): it suggests the exit guide page of the current turn. "Open" starts
 * that page and runs [onDismiss]; "Exit" runs [onConfirm]. It closes only through its buttons.
 */
class ExitDialog(val activity: FragmentActivity) {
    var onDismiss: (() -> Any?)? = null
    var onConfirm: (() -> Any?)? = null

    fun show() {
        val page = ExitGuidePages.current()
        val dialog = MessageDialog(activity)
        dialog.showMessage(activity.getString(R.string.exit_guide_message, activity.getString(page.labelRes)))
        dialog.setPositiveButton(R.string.exit_guide_open) {
            try {
                activity.startActivity(Intent(activity, page.pageClass))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            onDismiss?.invoke()
            Unit
        }
        dialog.setNegativeButton(R.string.exit) { onConfirm?.invoke(); Unit }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }
}
