/*
 * Replays a daily-list push that applyTodayFsi refused earlier. tryShow reads the stored JSON and
 * goes on only if daysBetween reports no day difference between now and the recorded refusal time,
 * and getShowBlockReason now returns 0. It then loads the cover bitmap on the IO dispatcher inside
 * the singleton's scope and shows the push as a custom notification. A stored string that fails to
 * parse is handled as if nothing were stored.
 */
package app.push

import app.push.getShowBlockReason
import android.content.Context
import app.json.JsonParser
import config.ProcessConfig
import prefs.PreferenceStore
import app.util2.daysBetween
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PushFsi : PushNotifier() {

    override fun isPrimaryPusher(): Boolean {
        return false
    }

    fun tryShow(context: Context) {
        val str = PreferenceStore.getString("BtC8e6AEDS9fZ5tMX")
        val pushData: PushData? = if (str.isNotEmpty()) {
            try {
                JsonParser.getGson()
                    .fromJson<PushData>(str, PushDataToken().type) as PushData
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (pushData != null) {
            try {
                val lastRefuseTime = PreferenceStore.getLong("FtkRyCJh10EDTuOn", 0L)
                val version = ProcessConfig.value
                // A nonzero day difference returns here, so a push refused on another day is not
                // shown, and the stored JSON stays in place.
                if (daysBetween(System.currentTimeMillis(), lastRefuseTime) != 0) {
                    return
                }

                // Conditions may have changed since the refusal, so all five checks run again
                // before anything is shown.
                if (getShowBlockReason(context) != 0) {
                    return
                }

                // This uses the companion instance's scope and loadBitmap rather than this, so a
                // call through any PushFsi object works on the shared singleton.
                instance.scope.launch {
                    val loadedData = withContext(Dispatchers.IO) {
                        val coverUrl = pushData.coverUrl
                        val bitmap = instance.loadBitmap(coverUrl)
                        pushData.icon = bitmap
                        pushData
                    }
                    instance.showCustomPush(context, loadedData)
                }
            } catch (e: Exception) {
                e.toString()
            }
        }
    }

    companion object {
        @JvmField
        val instance = PushFsi()
    }
}
