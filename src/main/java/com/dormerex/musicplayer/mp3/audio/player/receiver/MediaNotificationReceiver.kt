/*
 * Handles a broadcast that carries a JSON notification payload. It releases the media session held
 * in the companion, parses the payload into PushData and cancels the system notification with that
 * data's notifyId. Intents without the extra are ignored entirely.
 */
package com.dormerex.musicplayer.mp3.audio.player.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat

import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData

import app.playlist4.notificationManager
import app.json.JsonParser
import com.google.gson.reflect.TypeToken

class MediaNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.extras?.getString("XznmZhc2J7")?.let { params ->
            activeSession?.run {
                // The session is released but the reference is kept, so a later broadcast calls
                // release() on the same object again.
                release()
            }
            try {
                // The TypeToken subclass supplies the full PushData type to Gson's fromJson.
                val data = params.run {
                    val instance = JsonParser.getGson()
                    val token = PushDataTypeToken()
                    instance.fromJson<PushData>(this, token.type)
                }
                val notificationManager = MyApp.instance.notificationManager
                // Runs only if parsing succeeds; malformed JSON throws into the catch, and no
                // notification is cancelled.
                notificationManager.cancel(data.notifyId)
            } catch (e: Exception) {
                e.toString()
            }
        }

    }

    companion object {
        /**
         * Shared across all receiver instances; it is read here but assigned elsewhere.
         */
        var activeSession: MediaSessionCompat? = null
    }

    // Carries the generic PushData type for JSON parsing.
    class PushDataTypeToken : TypeToken<PushData>()

}
