/*
 * Reports the startup type, then asks Firebase Messaging for the device token without waiting for
 * it. On success, the token goes to FcmTokenSender in the app scope on the IO dispatcher, guarded
 * by the shared isFcmUploading flag. Cover data for type 1 is fetched in the background only when
 * the cache holds none.
 */
package app.fcm

import app.fcm2.FcmTokenSender
import app.fcm2.getAutoCoverData
import app.fcm2.isFcmUploading
import app.fcm2.StartupReporter
import prefs.PreferenceStore
import app.util.SongCache
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun FcmTokenSync() {
    StartupReporter.reportType()
    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
        // A new token is sent to the backend once; FcmTokenSender skips a token it already stored.
        val token = if (task.isSuccessful) task.result else null
        // A failed task gives a null token, so a failure and an empty token both skip the upload.
        // The flag is set before the launch, so a completion that arrives during the upload is
        // ignored.
        if (!token.isNullOrEmpty() && !isFcmUploading) {
            isFcmUploading = true
            MyApp.INSTANCE.appScope.launch(Dispatchers.IO) { FcmTokenSender(token).wrapAndSendFcmToken() }
        }
    }
    if (SongCache.getCoverData(1).isEmpty()) {
        val json = JsonObject()
        val keyCoverToken = PreferenceStore.getString("key_cover_token_1")
        json.addProperty("token", keyCoverToken)
        json.addProperty("type", 1)
        json.addProperty("take", 300)
        MyApp.INSTANCE.appScope.launch(Dispatchers.IO) { getAutoCoverData(json, 1) }
    }
}
