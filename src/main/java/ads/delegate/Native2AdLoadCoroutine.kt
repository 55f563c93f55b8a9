/*
 * Loads a card-style native ad for the delegate's placement into its ad container and reports
 * success through onLoadResult. A loaded ad replaces adView. A miss empties and hides the ad view.
 */
package ads.delegate

import android.view.View
import oe.NativeAdLoader
import ui.nativead.NativeAdCardLayoutFactory
import model.AdPlacement

suspend fun Native2StyleAdDelegate.loadHomeAd(forced: Boolean) {
    var next = NativeAdCardLayoutFactory(host, styleRes)
    var container = nativeView.binding.adContainer
    var action = AdPlacement.OPEN
    val ad = NativeAdLoader.load(host, container, next, placement, forced, listener)
    onLoadResult(ad != null)
    val view = nativeView
    if (ad != null) {
        view.onStop()
        adView = ad
    } else {
        // Failures in the cleanup are printed instead of escaping the suspend call.
        try {
            view.adView.removeAllViews()
            adView?.destroy()
            view.onStart()
            view.adView.visibility = View.GONE
            view.onDismiss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
