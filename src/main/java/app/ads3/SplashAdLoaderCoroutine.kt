/*
 * Drives a splash screen's progress bar from 0 to 100% over a configurable wait, ending early once
 * an ad source reports ready, then either shows a front ad or returns control through the
 * activity's load callback. Two sources' readiness flags are first set from whether the activity
 * already holds an image asset. A flow emits percentages, and the collector updates the view but
 * acts only on 100.
 */
package app.ads3

import android.text.TextUtils
import androidx.lifecycle.coroutineScope
import com.dormerex.musicplayer.mp3.audio.player.ads.activity.ForegroundAdActivity
import com.tencent.mmkv.MMKV
import prefs.PreferenceStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import sources.FallbackSource as AdLoader2
import sources.SecondarySource as AdPreferences
import sources.PrimarySource as AnalyticsReporter
import ads.delegate.showFrontAd

suspend fun loadSplashAd(activity: ForegroundAdActivity) {
    val result = activity.imageAsset != null
    AdPreferences.instance.setAdReady(result)
    AdLoader2.instance.setAdReady(result)
    /**
     * 广告等待秒数，默认 12 秒
     */
    var waitSecond = 12.toString()
    if (!TextUtils.isEmpty("img_adwait_second")) {
        try {
            val mmkv: MMKV? = PreferenceStore.getMmkv()
            if (mmkv != null) {
                // A stored null becomes an empty string, which fails to parse below and falls back
                // to 12.
                waitSecond = mmkv.decodeString("img_adwait_second", waitSecond) ?: ""
            }
        } catch (e: Throwable) {
        }
    }
    val second = try {
        waitSecond.toIntOrNull() ?: 12
    } catch (e: Throwable) {
        12
    }
    // This is the pause per step in milliseconds: 12 seconds gives 12 * 1000 / 100 = 120 ms, so
    // 100 steps take about the whole wait.
    val delay = second * 1000 / 100L
    flow { // 每一步等待 delay 毫秒，将进度条从 0 拉到 100%
        var d = 1
        var s = System.currentTimeMillis()
        var for_break = false
        for (i in 1..100) {
            //广告已就绪且已过两个计时周期即直接拉到 100%
            for_break = AdPreferences.reader.isAdReady() || AnalyticsReporter.reader.isAdReady()
            // d counts periods of roughly 900 ms and starts at 1, so the early exit needs two
            // elapsed periods, about 1.8 s.
            if (System.currentTimeMillis() - s > 900) {
                s = System.currentTimeMillis()
                d++
            }
            delay(delay)
            if (for_break && d > 2) {
                emit(100)
                break
            }
            emit(i)
        }
    }.collect {
        val binding = activity.viewBinding
        binding.progressBar.progress = it
        binding.progressText.text = "${it}%"
        // Only the final value 100 leads to finishing, showing an ad or calling back.
        if (it != 100) return@collect
        val imageAsset = activity.imageAsset ?: run {
            activity.finish()
            return@collect
        }
        val loadCallback = activity.loadCallback()
        val adConfig = imageAsset.config
        val adDisabled = adConfig.isBlocked()
        val splashEntity = adConfig.entity()
        // A blocked config or a missing entity skips the ad and reports true to the callback
        // directly.
        if (!adDisabled && splashEntity != null) {
            activity.lifecycle.coroutineScope.launchWhenCreated {
                showFrontAd(imageAsset, loadCallback, adConfig.key, activity)
            }
        } else {
            loadCallback.invoke(true)
        }
    }
}
