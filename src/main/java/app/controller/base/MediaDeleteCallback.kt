/*
 * Deletes media tracks and reports whether it worked through onResult. On Android R and later,
 * each track's mediaStoreId is appended to collectionUri (id 42 gives collectionUri/42). The
 * system delete-confirmation is then launched with request code 300, and its answer reaches
 * onResult through BaseControllerActivity.activityResultCallback wrapped in a SwitchLambda. Before
 * R, each row is deleted from the resolver by _id and the file at track.path is removed, and
 * onResult is called once at the end. An empty list does nothing and calls no callback.
 */
package app.controller.base

import android.content.ContentUris
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import app.actions.SwitchLambda
import app.media3.TrackModel
import app.playlist4.hideKeyboard
import app.ui.UiUtils
import app.util2.DeviceUtils
import java.io.File

class MediaDeleteCallback(
    private val activity: BaseControllerActivity<*, *>,
    private val onResult: (Boolean) -> Unit,
    private val collectionUri: Uri
) : (List<TrackModel>) -> Unit {
    override fun invoke(tracks: List<TrackModel>) {
        if (tracks.isEmpty()) return
        val isR = DeviceUtils.isAtLeastR()
        if (isR) {
            val mediaUris = tracks.map { track ->
                ContentUris.withAppendedId(collectionUri, track.mediaStoreId)
            }
            val al = SwitchLambda(onResult, 22)
            // The keyboard must be hidden on the main thread, so from other threads the call is
            // posted to the main looper.
            if (Looper.myLooper() == Looper.getMainLooper()) hideKeyboard(activity)
            else Handler(Looper.getMainLooper()).post { hideKeyboard(activity) }
            if (DeviceUtils.isAtLeastR()) {
                // This is a single static slot, so each call replaces the callback left by any
                // earlier request.
                BaseControllerActivity.activityResultCallback = { al.invoke(it) }
                try {
                    activity.startIntentSenderForResult(
                        MediaStore.createDeleteRequest(activity.contentResolver, mediaUris).intentSender,
                        300,
                        null,
                        0,
                        0,
                        0
                    )
                } catch (e: Exception) {
                    // If the request cannot be built or launched, a toast shows the exception and
                    // onResult is not called.
                    UiUtils.showToast(activity, e.toString())
                }
            } else {
                al.invoke(false)
            }
        } else {
            // Only exceptions clear this flag. A delete that returns 0 rows, or a File.delete that
            // returns false, still counts as success.
            var allDeleted = true
            tracks.forEach { track ->
                val arg = arrayOf("")
                try {
                    arg[0] = track.mediaStoreId.toString()
                    // A failure for one track does not stop the loop. onResult(false) is reported
                    // afterwards.
                    activity.contentResolver.delete(collectionUri, "_id = ?", arg)
                    File(track.path).delete()
                } catch (e: Exception) {
                    allDeleted = false
                }
            }
            onResult(allDeleted)
        }
    }
}
