package exit

import androidx.fragment.app.FragmentActivity
import app.ui.dialog.MessageDialog
import com.dormerex.musicplayer.mp3.audio.player.R

/**
 * Asks before the app is left from the home screen: "Exit" runs [onConfirm], "Cancel" runs
 * [onDismiss]; the dialog closes either way and only through its buttons.
 */
class ExitDialog(val activity: FragmentActivity) {
    var onDismiss: (() -> Any?)? = null
    var onConfirm: (() -> Any?)? = null

    fun show() {
        val dialog = MessageDialog(activity)
        dialog.showMessage(activity.getString(R.string.exit_dialog_message, activity.getString(R.string.app_name)))
        dialog.setPositiveButton(R.string.exit) { onConfirm?.invoke(); Unit }
        dialog.setNegativeButton(R.string.cancel) { onDismiss?.invoke(); Unit }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }
}
