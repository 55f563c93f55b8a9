/*
 * Builds one news push from a data map on the IO dispatcher, then shows it according to the lock
 * and screen state. When the keyguard is unlocked and the device is either secure or interactive,
 * a flow repeats the push through PushNewsMillisFlow into a collector that shows each emission.
 * Otherwise the push is serialized into preferences and shown once. The nested loader stamps
 * hasSong and the segment label onto the built data.
 */
package app.push

import android.app.KeyguardManager
import android.content.Context
import android.os.PowerManager
import app.json.JsonParser
import prefs.PreferenceStore
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData
import com.dormerex.musicplayer.mp3.audio.player.service.MessagingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * 新闻推送调度器
 * @property map Map<String, String>
 * @property host UserSegment
 * @property localContext MessagingService
 */
internal class PushNewsTryShow(
    private val map: Map<String, String>,
    private val host: UserSegment,
    private val localContext: MessagingService
) {

    suspend fun tryShow() {
        val pushData = withContext(Dispatchers.IO) {
            PushNewsLoader(map = map, host = host).load()
        }
        try {
            //判断手机是否锁屏，是否为密码锁屏，是否亮屏
            val mKeyguardManager = localContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            val mPowerManager = localContext.getSystemService(Context.POWER_SERVICE) as PowerManager
            //锁屏
            val isKeyguardLocked = mKeyguardManager.isKeyguardLocked
            //密码锁屏
            val isKeyguardSecure = mKeyguardManager.isKeyguardSecure
            //亮屏
            val isScreenOn = mPowerManager.isInteractive
            // Example: unlocked with the screen on takes the repeat path, and a locked keyguard
            // always takes the store-and-show-once path.
            if (!isKeyguardLocked && (isKeyguardSecure || isScreenOn)) {
                //定期型
                flow {
                    // The flow is cold, so emitting and showing begin only when collect runs, and
                    // each emission is shown before the one-second wait.
                    PushNewsMillisFlow(cacheData = pushData).emitTo(this)
                }.collect(PushNewsCollector(localContext))

            } else {
                //写入缓存后展示
                val dataJson = JsonParser.getGson().toJson(pushData)
                // The push is stored before it is shown, so the saved copy exists even if
                // showRichPush throws.
                PreferenceStore.putString("R0ksUIwh4dQePMX1", dataJson)
                PushNews.showRichPush(localContext, pushData)

            }
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * 加载器
     *
     * @property map Map<String, String>
     * @property host UserSegment
     */
    private class PushNewsLoader(private val map: Map<String, String>, private val host: UserSegment) {
        /**
         * load
         *
         * @return PushData
         */
        suspend inline fun load(): PushData {
            return PushNews.buildNewsPush(map = map).apply {
                hasSong = if (PushNews.isNotificationEnabled()) {
                    1
                } else {
                    0
                }
                /** 用户类型 */
                userType = host.label
            }
        }
    }

    /**
     * 收集并展示推送
     * @property localContext MessagingService
     */
    private class PushNewsCollector(private val localContext: MessagingService) : FlowCollector<PushData> {

        /**
         * Called once per emission, so a configured count of 5 shows the same push five times.
         */
        override suspend fun emit(value: PushData) {
            PushNews.showRichPush(localContext, value)
        }
    }
}
