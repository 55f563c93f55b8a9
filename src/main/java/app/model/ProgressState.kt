package app.model

import ads.delegate.ShowAdSuspendLambda
import app.callback.UiActionHandler
import app.callbacks2.PlayerQueryAction
import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The open-ad ("img_open") placement as the splash screen shows it: its config, and the show step
 * that loads the ad and hands the outcome to the splash callbacks.
 */
class ProgressState(@JvmField val config: AdConfig) {

    /**
     * Runs the open-ad show on the main thread (ShowAdSuspendLambda): AdLoader2 checks the config,
     * SplashShowAction picks and shows the best ad, and [onFinished] gets true when the ad was
     * dismissed, false when none was shown. [callback] gets false just before an ad is shown.
     */
    suspend fun showSuspendAd(
        onFinished: UiActionHandler,
        placement: String,
        callback: PlayerQueryAction,
        context: SplashActivity
    ) {
        @Suppress("UNCHECKED_CAST")
        val body = ShowAdSuspendLambda(this, onFinished, placement, callback, context, null)
            as suspend CoroutineScope.() -> Unit
        withContext(Dispatchers.Main, body)
    }
}
