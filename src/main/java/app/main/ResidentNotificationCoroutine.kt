/*
 * Starts NotificationService with a "firstLetter" extra taken from SongCache.getUserGender(). A
 * plain startService is tried first. If it throws, the same intent is retried as a foreground
 * service start, and a second failure is ignored.
 */
package app.main

import android.content.Intent
import app.util.SongCache
import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity
import com.dormerex.musicplayer.mp3.audio.player.service.NotificationService
import androidx.core.content.ContextCompat

suspend fun residentNotificationCoroutine(activity: MainActivity) {
    val intent = Intent(activity, NotificationService::class.java)
    intent.putExtra("firstLetter", SongCache.getUserGender())
    try {
        // On Android 8 and later, startService can throw IllegalStateException while the app is in
        // the background; that case falls through to the foreground start.
        activity.startService(intent)
    } catch (e: Exception) {
        e.toString()
        try {
            ContextCompat.startForegroundService(activity, intent)
        } catch (e: Exception) {
            e.toString()
        }
    }
}
