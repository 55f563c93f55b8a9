package app.lyrics2

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A dialog that takes a name for a playlist. app.base.ActionDispatcher2 kind 12 launches
 * [SubmitJob] on the dialog's lifecycle scope with the entered value.
 */
class PlaylistNameDialog(context: Context) : AppCompatDialog(context) {
    /** Receives the submitted name; a null or empty name is not submitted. */
    var onSubmit: ((String) -> Unit)? = null

    /** Submits [name] and closes the dialog. Runs as a coroutine block: `scope.launch(block = this)`. */
    class SubmitJob(
        private val dialog: PlaylistNameDialog,
        private val name: String?,
        completion: Continuation<*>? = null
    ) : suspend CoroutineScope.() -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            if (!name.isNullOrEmpty()) {
                dialog.onSubmit?.invoke(name)
                dialog.dismiss()
            }
        }
    }
}
