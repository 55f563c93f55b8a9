package ads.delegate

import ads.mediation.AdController
import ads.mediation.AdError2
import analytics.Analytics
import app.ads.AnalyticsAdCallbacks
import app.ads5.AdSelector
import app.model.FrontAdHolder
import com.dormerex.musicplayer.mp3.audio.player.ads.activity.ForegroundAdActivity
import model.AdPlacement
import prefs.PreferenceStore
import sources.FallbackSource
import sources.PrimarySource
import sources.SecondarySource

/**
 * Shows the foreground ("img_front") ad on its screen, as the splash shows its open ad: the
 * sources the placement's entity allows compete by price (AdSelector.selectBestPair) and the
 * winner is shown keyed by [placement]. [onFinished] gets true when the ad is closed, false when
 * none was loaded or the show failed; a no-fill marks the sources for reloading.
 */
fun showFrontAd(
    holder: FrontAdHolder,
    onFinished: (Boolean) -> Unit,
    placement: String,
    activity: ForegroundAdActivity
) {
    val entity = holder.config.entity()
    val best = AdSelector.selectBestPair(
        entity?.getSplash() == 1,
        entity?.getInterBind() == 1,
        entity?.getNativeBind() == 1
    )
    if (best != null && best.first >= 0.0) {
        Analytics.logEvent("ad_front", placement)
        val listener = FrontAdListener(holder, onFinished)
        DispatchNextAdRoutine(best.second as AdController<*>, activity, placement, AdPlacement.OPEN, listener).dispatch()
    } else {
        Analytics.logNoFill(placement)
        PrimarySource.setDirty(true)
        SecondarySource.setDirty(true)
        FallbackSource.setDirty(true)
        onFinished(false)
    }
}

/**
 * Listener of the foreground ad: a close starts the placement's cooldown ("cooling_" + key) and
 * reports true, a show error reports false.
 */
class FrontAdListener(
    val holder: FrontAdHolder,
    val onFinished: (Boolean) -> Unit
) : AnalyticsAdCallbacks(1) {

    override fun onDismiss() {
        PreferenceStore.putLong(System.currentTimeMillis(), "cooling_" + holder.config.key)
        onFinished(true)
    }

    override fun onReward(adUnitId: String, code: AdError2, currentHour: Int, message: String?) {
        super.onReward(adUnitId, code, currentHour, message)
        onFinished(false)
    }
}
