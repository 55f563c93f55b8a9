/*
 * Runs the caller's callback first, then reads the stored play queue on the IO dispatcher and
 * resolves it into tracks through MediaLibraryHelper. When that gives an empty list, it sends the
 * hide-mini-player local broadcast so listeners can hide the mini player.
 */
package app.controller.base

import android.content.Intent
import app.library.MediaLibraryHelper
import app.playlist4.queueDao
import app.ui.base.StatusViewModel
import kotlinx.coroutines.Dispatchers
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.withContext
import androidx.viewbinding.ViewBinding

suspend fun removeQueueItems(
    onFinished: (() -> Unit)?,
    activity: BaseControllerActivity<*, *>
) {
    onFinished?.invoke()

    val items = withContext(Dispatchers.IO) {
        val localData =
            MediaLibraryHelper(activity)
                .resolveTracks(
                    activity.queueDao.getAll()
                )

        localData
    }

    if (items.isEmpty()) {
        LocalBroadcastManager
            .getInstance(activity)
            .sendBroadcast(
                Intent("com.dormerex.musicplayer.mp3.audio.player.hide.mini.player")
            )
    }
}
