package app.fcm2

import prefs.PreferenceStore
import app.http.ApiException2
import com.google.gson.JsonObject
import di.services.ServiceLocator

class FcmTokenSender(private val token: String) {
    suspend fun wrapAndSendFcmToken() {
        val old = PreferenceStore.getString("Y4EUJfa1jvqMCd0d")
        // An empty stored token never matches, so the first token is always sent; only a repeat of
        // the stored token is skipped.
        if (old.isNotEmpty() && token == old) {
            isFcmUploading = false
            return
        }
        val body = JsonObject().apply {
            addProperty("token", this@FcmTokenSender.token)
        }

        runCatching {
            val response = ServiceLocator.secondService.sendFcmToken(body)
            val data = response.data
            // Only code 0 with a payload counts as success
            if (response.code == 0 && data != null) data else throw ApiException2(response.message, null)
        }.onSuccess {
            isFcmUploading = false
            // The token is stored only after success, so a failed upload is retried on the next
            // call.
            PreferenceStore.putString("Y4EUJfa1jvqMCd0d", token)
        }.onFailure {
            isFcmUploading = false
        }

    }
}

/** True while a token upload is running; cleared when it ends either way. */
@Volatile
var isFcmUploading = false
