/*
 * Decides whether an interstitial may be shown for a placement and, if it may, shows it after a
 * loading pause. show() checks two cooldowns from timestamps in PreferenceStore: time since the
 * last interstitial and time since the last open ad. If neither blocks, a coroutine tied to the
 * activity runs showIfAllowed and then hands the config to AdShowHelper.load with a failure
 * callback and an InterstitialShowAction. showIfAllowed turns the view model's loading flag on. It
 * then either pauses briefly, when an ad is already available, or marks both sources as requested
 * and polls them on the IO dispatcher. setProgressEmpty turns the flag off afterwards.
 */
package ads.delegate

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.lifecycleScope
import ads.mediation.AdController
import sources.SecondarySource as AdPreferences
import sources.FallbackSource as AdLoader2
import app.ads2.AdConfigCache
import app.ads5.AdSelector
import analytics.Analytics
import app.model.AdConfig2
import app.model.AdLoader2 as AdShowHelper
import app.network.ConnectivityChecker
import prefs.PreferenceStore
import app.ui.base.BaseViewBindingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object PageInterDelegate : AdSelector(0) {

    /**
     * Pause in milliseconds used when an ad is already available, so the loading state shows
     * briefly before the ad; it is a public var, so callers can change it at runtime.
     */
    var delayMillis = 1500L

    override fun trackAdShow(
        placement: String,
        controller: AdController<*>?,
        shown: Boolean
    ) {

        Log.e("PageInterDelegate", placement)

        (controller ?: AdPreferences.currentAd).onAdFailed(placement)

        // With a null controller the loaded flag is logged as false.
        Analytics.logAdShow(
            placement,
            controller?.isLoaded() ?: false
        )
    }


    private suspend fun waitForAdReady(
        activity: BaseViewBindingActivity<*, *>
    ): Boolean {
        var adWaitTimeoutSeconds = 12
        var adWaitTimeoutSecondsRaw = 12.toString()
        if (!TextUtils.isEmpty("img_adwait_second")) {
            try {
                val mmkv = PreferenceStore.getMmkv()
                if (mmkv != null) {
                    // A null stored value becomes an empty string, which fails toIntOrNull below,
                    // so the default of 12 seconds stays.
                    adWaitTimeoutSecondsRaw = mmkv.decodeString("img_adwait_second", adWaitTimeoutSecondsRaw) ?: ""
                }
            } catch (e: Throwable) {}
        }
        try {
            val timeoutValue = adWaitTimeoutSecondsRaw.toIntOrNull()
            if (timeoutValue != null) {
                adWaitTimeoutSeconds = timeoutValue
            }
        } catch (e: Throwable) {}
        val pollIntervalMs = 500L
        val maxWaitMs = adWaitTimeoutSeconds * 1000
        // Polls every 500 ms, so the default 12 s gives 12000 / 500 = 24 attempts; a stored value
        // of 0 or less gives no attempts and returns false at once.
        val maxAttempts = (maxWaitMs / pollIntervalMs).toInt()
        var attempt = 0
        while (attempt < maxAttempts) {
            // Readiness is checked before the loading flag, so an ad that became ready on the last
            // poll still returns true.
            val isAdLoaded = AdLoader2.instance.isReady()
            val isAdLoading = AdPreferences.instance.isLoaded()
            if (isAdLoading || isAdLoaded) return true
            // Stop waiting once the loading state has been switched off
            if (activity.viewModel.loadingVisible.value == false) return false
            delay(pollIntervalMs)
            attempt++
        }
        return false
    }


    private suspend fun showIfAllowed(
        placement: String,
        activity: BaseViewBindingActivity<*, *>
    ): Boolean {
        val isOpenAdLoaded = AdLoader2.instance.isReady()
        val isInterLoading = AdPreferences.instance.isLoaded()
        val shouldWaitForAd = isInterLoading || isOpenAdLoaded

        // An ad is already available, so there is only a short pause; the network check and the
        // polling are skipped.
        if (shouldWaitForAd) {
            activity.viewModel.setLoading(null, true)
            delay(delayMillis)
        } else {
            if (!ConnectivityChecker.isNetworkAvailable()) {
                Analytics.logNoNetwork(placement)
                // Returns before the loading flag is set, so nothing has to be cleared.
                return false
            }

            activity.viewModel.setLoading(null, true)

            // Both sources are flagged as requested before polling, so waitForAdReady has
            // something to wait for.
            AdPreferences.markRequested(true)
            AdLoader2.markPending(true)

            val waitingStartTime = System.currentTimeMillis()
            val ready = withContext(Dispatchers.IO) {
                waitForAdReady(activity)
            }
            setProgressEmpty(activity)
            return ready
        }
        setProgressEmpty(activity)
        return true
    }


    suspend fun setProgressEmpty(
        activity: BaseViewBindingActivity<*, *>
    ) {
        try {
            activity.viewModel.setLoading(null, false)
            // The flag is cleared once on the calling thread and again on the main dispatcher; any
            // exception is printed, not thrown.
            withContext(Dispatchers.Main) {
                activity.viewModel.setLoading(null, false)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun show(
        activity: BaseViewBindingActivity<*, *>,
        config: AdConfig2,
        onResult: (Boolean) -> Unit
    ) {
        val adId = config.config
        val placement = adId.key

        if (!adId.isBlocked()) {
            // Time since the last interstitial, compared with the inter-to-inter gap
            var sinceLastInter = System.currentTimeMillis() - PreferenceStore.getLong("cooling_inter", 0L)
            // A negative gap, for example when the device clock moved back, is treated as one day,
            // so this cooldown does not block.
            if (sinceLastInter < 0L) {
                sinceLastInter = 86400000L
            }
            val interToInter = AdConfigCache.find("img_intertointer_second")
            val interToInterMs: Long = if (interToInter == null) {
                60000L
            } else {
                ((interToInter.value()?.intValue() ?: 60) * 1000).toLong()
            }
            // A gap equal to the limit still blocks. Example: a limit of 30 s and a last
            // interstitial 20 s ago give 20000 - 30000 <= 0, so the ad is blocked.
            val isBlockedByInterCooldown = sinceLastInter - interToInterMs <= 0L

            // Time since the last open ad, compared with the splash-to-inter gap
            var sinceLastOpenAd = 86400000L
            val openAd = AdConfigCache.findConfig("img_open")
            // Without an "img_open" config the gap stays at one day, so only a splash-to-inter
            // limit above 86400 s could block.
            if (openAd != null) {
                sinceLastOpenAd = System.currentTimeMillis() - PreferenceStore.getLong("cooling_" + openAd.key, 0L)
                if (sinceLastOpenAd < 0L) {
                    sinceLastOpenAd = 86400000L
                }
            }
            val splashToInter = AdConfigCache.find("img_splashtointer_second")
            val splashToInterMs: Long = if (splashToInter == null) {
                60000L
            } else {
                ((splashToInter.value()?.intValue() ?: 60) * 1000).toLong()
            }
            val isBlockedByOpenAdCooldown = sinceLastOpenAd - splashToInterMs <= 0L

            if (isBlockedByInterCooldown || isBlockedByOpenAdCooldown) {
                Analytics.logEvent("ad_cd_holdup", placement)
            }

            if (!isBlockedByInterCooldown && !isBlockedByOpenAdCooldown) {
                // The block waits until the activity is at least CREATED; the return below keeps
                // onResult(false) from also firing.
                activity.lifecycleScope.launchWhenCreated {
                    showIfAllowed(placement, activity)
                    AdShowHelper.load(
                        config,
                        { onResult(false) },
                        InterstitialShowAction(config, onResult, placement, activity)
                    )
                }
                return
            }
        }

        // Reached for a blocked config or an active cooldown, and called synchronously.
        onResult(false)
    }

}
