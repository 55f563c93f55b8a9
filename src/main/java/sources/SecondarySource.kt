package sources

import ads.mediation.AdFormat
import ads2.BaseAd
import ads2.InterstitialAd2
import app.ads5.LogAdapter
import formats.InterstitialAdBase

/**
 * The interstitial source: an interstitial of the kind-C loaders.
 */
object SecondarySource : AdSource("inter") {
    @JvmField
    var ad: BaseAd<*> = InterstitialAd2(AdFormat.Interstitial, adKey, InterstitialAdBase(LogAdapter(adKey)))

    override val currentAd: BaseAd<*> get() = ad
}
