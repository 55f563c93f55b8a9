/*
 * Fills the splash progress bar from 1 to 100 percent over a total delay, then notifies the
 * activity. When a splash ad exists but has not loaded, it stamps the ad's start time, reports and
 * prepares ad state, and stretches the delay to the ad's wait plus load timeouts.
 */
package app.splash

import ads.AdLoader
import ads.AdPreferences
import ads.AnalyticsReporter
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import ui.binding.SplashLayoutBinding

class SplashAdCoroutine(private val activity: SplashActivity) {
    suspend fun start() {
        // Without a pending ad the bar takes 2000 ms, 20 ms per step.
        var totalDelay: Long = 2000
        val ad = activity.splashAd
        if (ad != null && !ad.loader.isLoaded()) {
            val current = activity.splashAd
            if (current != null) {
                current.startTime = System.currentTimeMillis()
            }
            val hasAd = current != null
            AnalyticsReporter.events.log(hasAd, AnalyticsReporter)
            AdPreferences.update(hasAd)
            AdLoader.prepare(hasAd)
            val timeout = if (current != null) {
                // Timeouts are read as Numbers and summed, so wait 3000 plus load 5000 gives 8000
                // ms, 80 ms per step.
                val loadTimeout = (current.loadTimeout.value as Number).toInt()
                (current.waitTimeout.value as Number).toInt() + loadTimeout
            } else {
                10000
            }
            totalDelay = timeout.toLong()
        }

        // The progress bar advances one percent per step
        val step = totalDelay / 100
        val binding = activity.getBinding() as SplashLayoutBinding
        binding.statusText.text = activity.getString(R.string.text_setup_complete)

        val progressFlow = flow {
            for (progress in 1..100) {
                delay(step)
                emit(progress)
            }
        }

        progressFlow.collect { progress ->
            val progressBinding = activity.getBinding() as SplashLayoutBinding
            activity.currentProgress = progress
            progressBinding.progressBar.progress = progress
            progressBinding.percentText.text = "$progress%"
            // Completion fires only once, on the last emitted value.
            if (progress == 100) {
                activity.onProgressComplete()
            }
        }
    }
}
