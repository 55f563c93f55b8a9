package app.fcm

import androidx.appcompat.widget.o_2
import app.fcm2.AutoCoverCoroutine
import app.fcm2.StartupReporter
import prefs.PreferenceStore
import app.util.SongCache
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.l_2
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun FcmTokenSync() {
    StartupReporter.reportType()
    FirebaseMessaging.getInstance().token.addOnCompleteListener(o_2(15))
    // The cover request is only sent while list 1 of the cache is empty.
    if (SongCache.getCoverData(1).isEmpty()) {
        val json = l_2()
        val keyCoverToken = PreferenceStore.getString("key_cover_token_1")
        json.g("token", keyCoverToken)
        json.f(Integer.valueOf(1), "type")
        json.f(Integer.valueOf(300), "take")
        // Runs on the app scope, so FcmTokenSync returns without waiting.
        MyApp.instance.appScope.launch(Dispatchers.IO, block = AutoCoverCoroutine(json, 1, null))
    }
}
