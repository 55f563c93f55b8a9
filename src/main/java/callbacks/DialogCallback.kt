package callbacks

import android.app.Dialog

/**
 * Runs once another dialog has done its work for [target]. Kind 9 (app.actions.ActionDispatcher2
 * kind 10: the song menu's "add to playlist" sheet has added the track) closes the song menu
 * dialog it came from; no other kind is used.
 */
class DialogCallback(val target: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> (target as Dialog).dismiss()
            else -> {}
        }
    }
}
