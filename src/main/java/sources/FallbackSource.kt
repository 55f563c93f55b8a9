package sources

import ads.mediation.AdFormat
import ads2.BaseAd
import ads2.NativeAd2
import app.ads5.LoggingAdListener
import formats.NativeAdBase

/**
 * The native source, shown full screen when it outbids the others: a native ad of the kind-B
 * loaders.
 */
object FallbackSource : AdSource("native") {
    @JvmField
    var ad: BaseAd<*> = NativeAd2(AdFormat.Native, adKey, NativeAdBase(LoggingAdListener(adKey)))

    override val currentAd: BaseAd<*> get() = ad
}
