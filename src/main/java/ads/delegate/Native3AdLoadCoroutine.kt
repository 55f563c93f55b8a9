/*
 * Loads the player-screen native ad into adView3's container and reports the result. Success
 * releases the previous view, stores the ad and shows adView3. A miss leaves the view as it is.
 */
package ads.delegate

import android.view.View
import oe.NativeAdLoader
import ui.nativead.NativeAdBindingFactory as PlayerNativeLayoutFactory
import model.AdPlacement

suspend fun Native3StyleDelegate.loadAd(forced: Boolean) {
    var container = adView3.binding.adContainer
    var action3 = PlayerNativeLayoutFactory(activity)
    var action2 = AdPlacement.OPEN
    val ad = NativeAdLoader.load(activity, container, action3, placement, forced, showCallback)
    onLoadResult(ad != null)
    if (ad != null) {
        releaseAdView(adView3)
        adView = ad
        adView3.visibility = View.VISIBLE
    }
}
