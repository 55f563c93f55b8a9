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

    /** The dialog on top of the stack that is still alive, or null when none is showing. */
    fun current(): Dialog? = dialogs?.lastOrNull { it.get() != null }?.get()

    /** The same as [current], under the name the launch flow reads it by. */
    fun getState(): Dialog? = current()

    /** The shared holder, as the main screen and its dispatchers reach it. */
    object Holder {
        val instance: AppStateHolder
            get() = holder
    }

    companion object {
        @JvmStatic
        val holder = AppStateHolder()
    }
}
