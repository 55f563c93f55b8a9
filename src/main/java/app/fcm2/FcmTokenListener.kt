package app.fcm2

import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the messaging token fetched after a login and sends it to the backend the way
 * FcmTokenSync does: only a non-empty token, and not while another upload runs. FcmTokenSender
 * itself skips a token it already stored.
 */
class FcmTokenListener : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        val token = if (task.isSuccessful) task.result else null
        if (!token.isNullOrEmpty() && !isFcmUploading) {
            isFcmUploading = true
            MyApp.INSTANCE.appScope.launch(Dispatchers.IO) { FcmTokenSender(token).wrapAndSendFcmToken() }
        }
    }
}
