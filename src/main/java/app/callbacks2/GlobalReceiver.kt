/*
 * Handles two broadcasts: a request to move to the next equalizer preset, and the per-minute time
 * tick. For the preset action it logs analytics events and picks the preset after the currently
 * selected one. The chosen preset goes to the view model of every open EqualizerActivity, or, when
 * none is open, is applied through EqualizerController, saved under "current_equalizer" and shown
 * in the equalizer notification. On the tick it acts only at minute zero: at hour zero it sends a
 * resident-notification update broadcast, and every hour it asks NotificationRefresher to refresh.
 */
package app.callbacks2

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.equalizer.engine.EqualizerController
import app.equalizer.engine.PresetFactory
import app.equalizer.viewmodel.EqualizerViewModel
import app.notification.EqualizerNotifier
import app.notification.NotificationRefresher
import app.util.AnalyticsLogger
import app.util.DateUtils
import app.util.SongCache
import com.blankj.utilcode.util.ActivityUtils
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.function.equalizer.activity.EqualizerActivity
import java.util.Calendar
import java.util.LinkedList
import app.json.JsonParser
import kotlinx.coroutines.launch
import prefs.PreferenceStore

class GlobalReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        when (action) {
            "action.change.equalizer" -> {
                AnalyticsLogger.logEvent("dfx2", "change")
                AnalyticsLogger.logEvent("aacq", "change")
                AnalyticsLogger.logRemoteEvent("img_resident_effect_click", "change")

                // 获取所有预设
                val presets = PresetFactory.createPresets()

                // 如果没有预设，直接退出
                if (presets.isEmpty()) return

                // 获取当前 equalizer model
                val current = SongCache.getCurrentEqualizer()

                // 如果当前选中项存在
                val next = if (current != null && current.isSelect) {
                    // 查到 current 在 list 中的 index
                    val index = presets.indexOfFirst { it.id == current.id }

                    // 如果 current 不在列表中，或者已经是最后一个，则回到第一个
                    if (index == -1 || index == presets.size - 1) {
                        // With three presets and the current one at index 2, or a current id
                        // missing from the list, the choice wraps to index 0.
                        presets.first()
                    } else {
                        // 否则返回下一个
                        presets[index + 1]
                    }
                } else {
                    // 如果没有选中项或 current 不存在，返回第一个
                    presets.first()
                }

                // The preset handed on, and the JSON saved below, both carry isSelect set to true.
                next.isSelect = true

                val it = next

                var flag = false
                for (activity in ActivityUtils.getActivityList() as LinkedList<Activity>) {
                    if (activity is EqualizerActivity) {
                        val viewModel = (activity as EqualizerActivity).viewModel
                        (viewModel as EqualizerViewModel).selectPreset(it)
                        flag = true
                    }

                }
                // The direct path runs only when no EqualizerActivity was found in the activity
                // list, and a null context skips it.
                if (!flag) {
                    it.let { it1 ->
                        if (context != null) {
                            // The equalizer is created before it is enabled and before the
                            // preset's band levels are applied.
                            EqualizerController.INSTANCE.createEqualizer()
                            EqualizerController.INSTANCE.setEnabled(true)
                            EqualizerController.applyBandLevels(it.data)

                            // The selected preset is saved as JSON, including its isSelect flag.
                            PreferenceStore.putString(
                                "current_equalizer",
                                JsonParser.getGson().toJson(it1)
                            )
                            EqualizerNotifier.showEqualizerIfEnabled(context)
                        }
                    }
                }

            }

            // The system sends this tick once a minute, so the minute check limits the work to the
            // top of each hour.
            Intent.ACTION_TIME_TICK -> {
                val calendar = Calendar.getInstance()
                val min = calendar[Calendar.MINUTE]
                if (min == 0) {
                    // 每个整点刷新
                    if (DateUtils.getCurrentHour() == 0) {
                        // When getCurrentHour() returns 0, the update broadcast is sent from the
                        // app-wide coroutine scope, carrying SongCache.getUserGender() as
                        // "firstLetter".
                        val app = MyApp.instance
                        app.appScope.launch {
                            val app = MyApp.instance
                            // setPackage limits delivery to this app's own receivers.
                            app.sendBroadcast(Intent("action.update.resident.notification").setPackage(app.packageName)
                                .apply {
                                    putExtra(
                                        "firstLetter",
                                        SongCache.getUserGender()
                                    )
                                })
                        }
                    }

                    // 使用 TIME_TICK 进行强制更新
                    context?.let {
                        // Any exception from the refresh is caught and dropped, so the receiver
                        // does not crash.
                        try {
                            NotificationRefresher.tryRefresh(it)
                        } catch (e: Exception) {
                            e.toString()
                        }
                    }
                }
            }



        }
    }

}
