package oe

import ads.AdViewFactory
import ads.mediation.AdCallbacks
import ads.mediation.AdFormat
import ads2.NativeAd2
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ads5.AdAdapter
import app.ads5.LoggingAdListener
import formats.NativeAdBase
import kotlinx.coroutines.delay
import model.AdPlacement

/**
 * Shows native ads in the main screens' slots: one native ad per placement (loaded through the
 * kind-B loaders under the placement's name), shown into the slot's container with the slot's
 * layout.
 */
object NativeAdLoader {

    /** How long a slot waits for a load it started before giving up, and how often it checks. */
    private const val WAIT_MILLIS = 20_000L
    private const val POLL_MILLIS = 200L

    private val ads = HashMap<String, NativeAd2>()

    /** The placement's native ad, made on first use. */
    @Synchronized
    fun adFor(placement: String): NativeAd2 =
        ads.getOrPut(placement) { NativeAd2(AdFormat.Native, placement, NativeAdBase(LoggingAdListener(placement))) }

    /**
     * Shows the placement's native ad in [container], laid out by [layout], and returns its
     * adapter; null when none could be shown. With none loaded (or [forced]) a load is started and
     * awaited for up to 20 s.
     */
    suspend fun load(
        host: FragmentActivity,
        container: ViewGroup,
        layout: AdViewFactory,
        placement: String,
        forced: Boolean,
        listener: AdCallbacks
    ): AdAdapter? {
        val ad = adFor(placement)
        if (forced || !ad.isLoaded()) {
            ad.loadAd(forced, NativeSlotRequest)
            var waited = 0L
            while (!ad.isLoaded() && waited < WAIT_MILLIS) {
                delay(POLL_MILLIS)
                waited += POLL_MILLIS
            }
        }
        if (!ad.isLoaded()) return null
        return ad.createNative(host, container, layout.createView(), placement, AdPlacement.BANNER, listener) as AdAdapter?
    }

    /** The load requests of the native slots. */
    private object NativeSlotRequest : mediation.AdLoadListener
}
