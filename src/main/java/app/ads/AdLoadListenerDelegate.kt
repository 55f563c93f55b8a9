/*
 * Logs a bucketed load-time analytics event for one ad and routes load outcomes. onLoadFinished
 * uses the ad's AdCache entry, found by debug tag, with its payload as a reported-once marker,
 * then passes success to onAdLoaded and failure to AdErrorMapper; onAdLoaded only writes a debug
 * log.
 */
package app.ads

import android.util.Log
import admodel.AdLoadError
import model.AdLoadResult
import mediation.AdLoadListener as AdMediationRequest
import cache.AdCache
import analytics.Analytics
import ads2.BaseAd

class AdLoadListenerDelegate(
    val ad: BaseAd<*>,
    adKey: String,
    request: AdMediationRequest?
) {

    fun onLoadFinished(result: AdLoadResult, error: AdLoadError?) {
        val isSuccess = result == AdLoadResult.OM_SUCCESS
        try {
            if (isSuccess) {
                // Report the load duration once per cached ad, bucketed by seconds
                val cached = AdCache.entries.find { it.key == ad.debugTag }
                // A null payload means this entry has not been reported yet; setting it below
                // stops later successes from logging again.
                if (cached != null && cached.payload == null) {
                    val now = System.currentTimeMillis()
                    // Without a timestamp the duration comes out as 0 seconds, which lands in the
                    // <12s bucket.
                    val loadedAt = cached.timestamp ?: System.currentTimeMillis()
                    val durationSeconds = ((now - loadedAt) / 1000).toInt()
                    val tier = when {
                        durationSeconds < 12 -> "<12s"
                        durationSeconds < 30 -> "<30s"
                        durationSeconds < 60 -> "<60s"
                        else -> ">60s"
                    }
                    // For example, 45 seconds on placement "banner" gives
                    // "ad_load_time=banner&d<60s".
                    val eventKey = "ad_load_time=${ad.placement}&d$tier"
                    Analytics.logEvent(eventKey, null)
                    cached.payload = System.currentTimeMillis()
                }
            }
        } catch (e: Throwable) {
            // Any failure while reporting is swallowed, so the outcome below is still dispatched.
            e.printStackTrace()
        }
        if (isSuccess) {
            onAdLoaded(true)
        } else {
            AdErrorMapper.mapErrorCode(error)
        }
    }

    fun onRequestComplete(result: AdLoadResult) {
        if (result == AdLoadResult.OM_SUCCESS) {
            onAdLoaded(false)
        }
    }

    fun onAdLoaded(fromLoadFinished: Boolean) {
        Log.d("OMAdLoadListenerDelegate", "[${ad.config}] onAdLoaded")
    }
}
