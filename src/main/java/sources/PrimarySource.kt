package sources

import ads.mediation.AdFormat
import ads2.BaseAd
import ads2.RewardedAd2
import app.ads5.AdLoggerAdapter
import formats.RewardedAdBase

/**
 * The open-ad source (the splash's first choice): a full-screen ad of the kind-E loaders.
 */
object PrimarySource : AdSource("open") {
    @JvmField
    var ad: BaseAd<*> = RewardedAd2(AdFormat.AppOpen, adKey, RewardedAdBase(AdLoggerAdapter(adKey)))

    override val currentAd: BaseAd<*> get() = ad
}
