package com.dormerex.musicplayer.mp3.audio.player.service

import app.fcm2.FcmTokenSender
import app.fcm2.isFcmUploading
import app.push.PushNewsTryShow
import app.push.PushShorts
import app.push.SegmentClassifier
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's Firebase Cloud Messaging service: data messages from the backend become pushes, and a
 * new registration token is sent to the backend.
 */
class MessagingService : FirebaseMessagingService() {

    /**
     * A message with msg_type "3" is a short video, which PushShorts shows (it ignores any other
     * type). A message carrying a news_id is a news push, loaded and shown off the main thread.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        val data: Map<String, String> = message.data
        if (data["msg_type"] == "3") {
            PushShorts.tryShow(this, data)
            return
        }
        if (!data["news_id"].isNullOrEmpty()) {
            val segment = SegmentClassifier.classify()
            MyApp.INSTANCE.appScope.launch(Dispatchers.IO) {
                try {
                    PushNewsTryShow(data, segment, this@MessagingService).tryShow()
                } catch (e: Throwable) {
                    // A news push that fails to load is dropped.
                    e.printStackTrace()
                }
            }
        }
    }

    /** Sent the same way as the token FcmTokenSync reads at start; a repeat is skipped there. */
    override fun onNewToken(token: String) {
        if (token.isEmpty() || isFcmUploading) {
            return
        }
        isFcmUploading = true
        MyApp.INSTANCE.appScope.launch(Dispatchers.IO) { FcmTokenSender(token).wrapAndSendFcmToken() }
    }
}
