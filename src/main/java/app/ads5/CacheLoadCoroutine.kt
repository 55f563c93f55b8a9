/*
 * Looks up the preload directory for the ad unit on the caller's dispatcher. It then switches to
 * the main thread to start the TradPlus interstitial load with that directory and the remote
 * config.
 */
package app.ads5

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CacheLoadCoroutine(
    application: Context,
    adUnitId: String,
    tradPlusInterstitialAdapter: TradPlusInterstitialAdapter,
    remoteConfig: HashMap<String, Any>,
) {
    val preloadDir = PreloadUtil.getPreloadDir(application,adUnitId)
    withContext(Dispatchers.Main) {
        tradPlusInterstitialAdapter.loadWithConfig(adUnitId,preloadDir,remoteConfig)
    }
}
