package state

import android.app.Dialog
import java.lang.ref.WeakReference
import java.util.Stack

/**
 * App-wide UI state shared by every screen: the dialogs now showing, newest last. Each is held
 * weakly, so the holder never keeps a closed dialog or its activity alive.
 */
class AppStateHolder {
    var dialogs: Stack<WeakReference<Dialog>>? = null

    /** Removes the dialog, and any entry whose dialog is already gone, from the stack. */
    fun unregister(dialog: Dialog) {
        dialogs?.removeAll { it.get() == null || it.get() === dialog }
    }

    companion object {
        @JvmStatic
        val holder = AppStateHolder()
    }
}
