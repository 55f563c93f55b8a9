/*
 * Runs a library task for a MediaController. invoke builds a MediaLibraryHelper and a
 * LibraryBuilder that share a BooleanRef starting at false and combines them into one task. The
 * task runs on a new thread when called from the main thread and inline otherwise.
 */
package app.controller.base

import kotlin.jvm.internal.Ref.BooleanRef
import android.content.Context
import android.os.Looper
import app.library.MediaLibraryHelper
import androidx.media3.session.MediaController

class MediaScanTask(
    @JvmField val context: Context,
    @JvmField val state: MediaController,
    @JvmField val activity: BaseControllerActivity<*, *>,
) : () -> Unit {

    override fun invoke() {
        val result = BooleanRef()
        val library = MediaLibraryHelper(context)
        val builder = LibraryBuilder(result, state, activity)
        val task = com.appsflyer.internal.a_2(1, library, builder)
        // Keep the library work off the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Thread { task() }.start()
        } else {
            task()
        }
    }
}
