package sources

import ads.mediation.AdFormat
import ads.AdViewFactory
import ads.mediation.AdCallbacks
import ads2.BaseAd
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ads5.AdAdapter
import model.AdPlacement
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

    /**
     * Shows the source's loaded native ad full screen (the native open/full screens) in
     * [container], laid out by [layout], keyed by [placement]; its adapter, or null when none is
     * loaded or the screen is going away.
     */
    fun loadNativeAd(
        host: FragmentActivity,
        container: ViewGroup,
        layout: AdViewFactory,
        placement: String,
        adType: AdPlacement,
        callbacks: AdCallbacks
    ): AdAdapter? {
        if (!ad.isLoaded()) return null
        return ad.createNative(host, container, layout.createView(), placement, adType, callbacks) as AdAdapter?
    }
}
