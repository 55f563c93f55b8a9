/*
 * Shows the next full-screen ad for a placement, choosing a path by the runtime type of adSource.
 * Interstitial controllers show the ad held by AdPreferences, or start a load if it is not ready.
 * Rewarded controllers show the ad held by AnalyticsReporter only when it is loaded. Any other
 * controller opens a native-ad activity. Nothing happens while ActivityTracker reports the app in
 * the background.
 */
package ads.delegate

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.dormerex.musicplayer.mp3.audio.player.ads.activity.FullNativeActivity
import com.dormerex.musicplayer.mp3.audio.player.ads.activity.NativeOpenActivity
import ads.mediation.AdController
import app.ads.AnalyticsAdCallbacks
import app.analytics2.ActivityTracker
import ads2.BaseAd
import ads2.InterstitialAd2
import ads2.RewardedAd2
import sources.SecondarySource as AdPreferences
import sources.PrimarySource as AnalyticsReporter
import model.AdPlacement

class DispatchNextAdRoutine(
    val adSource: AdController<*>,
    val activity: FragmentActivity,
    val placement: String,
    val adType: AdPlacement,
    val callback: AnalyticsAdCallbacks,
) {
    fun dispatch() {
        // A backgrounded app drops the request: no load starts and the callback is never handed
        // on.
        if (!ActivityTracker.isInForeground) {
            return
        }
        if (adSource is InterstitialAd2) {
            if (!activity.isFinishing) {
                val baseAd = AdPreferences.currentAd
                if (!baseAd.isLoaded()) {
                    // Nothing is shown on this call; the ad only becomes available for a later
                    // dispatch.
                    AdPreferences.loadAd(true)
                } else {
                    baseAd.showInterstitial(activity, placement, adType, callback)
                }
            }
            return
        }
        if (adSource is RewardedAd2) {
            try {
                val baseAd = AnalyticsReporter.currentAd
                if (!baseAd.isLoaded()) {
                    return
                }
                baseAd.showInterstitial(activity, placement, adType, callback)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return
        }
        // Only these two placement strings pick NativeOpenActivity. The listener and ad type
        // travel through static fields on the chosen activity, so they are set before
        // startActivity.
        val cls = if (placement == "img_open" || placement == "img_front") {
            NativeOpenActivity.sLoadListener = callback
            NativeOpenActivity.sAdType = adType
            NativeOpenActivity::class.java
        } else {
            FullNativeActivity.sLoadListener = callback
            FullNativeActivity.sAdType = adType
            FullNativeActivity::class.java
        }
        val intent = Intent(activity, cls).apply {
            // Each activity reads the placement under its own extra key.
            putExtra(if (cls === NativeOpenActivity::class.java) "OjTuI80FnC2" else "OjTuI80FnC", placement)
        }
        activity.startActivity(intent)
    }
}
