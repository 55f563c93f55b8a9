package sources

import ads2.BaseAd
import mediation.AdLoadListener

/**
 * One of the three ad sources the splash and page ads pick from (AdSelector.selectBestPair takes
 * the highest-priced loaded one): its ad under its key, and the flags the screens read while they
 * wait for an ad. Any change that means "an ad will be wanted" (enabled, used up, no fill, a page
 * waiting, just shown) starts a load of the source's ad.
 */
abstract class AdSource(@JvmField val adKey: String) : AdLoadListener {

    /** The source's ad; its loads and shows go through its format's controller. */
    abstract val currentAd: BaseAd<*>

    /** The source itself, under the names its callers read it by. */
    val instance: AdSource get() = this
    val reader: AdSource get() = this

    @Volatile
    private var adReady = false

    @Volatile
    private var enabled = false

    /** Set by the splash screen when it has an ad on the way; ends its wait early. */
    fun setAdReady(ready: Boolean) {
        adReady = ready
    }

    fun isAdReady(): Boolean = adReady || isLoaded()

    /** An ad of this source is loaded and may be shown. */
    fun isLoaded(): Boolean = currentAd.isLoaded()

    /** Loaded, with the ad SDKs started. */
    fun isReady(): Boolean = enabled && isLoaded()

    /** The ad SDKs are started: from now on the source keeps an ad loaded. */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        if (enabled) loadAd(false)
    }

    /** The source's ad was used up or had no fill: load again. */
    fun setDirty(dirty: Boolean) {
        if (dirty) loadAd(false)
    }

    /** A page waits for an ad of this source. */
    fun markRequested(requested: Boolean) {
        if (requested) loadAd(false)
    }

    fun markPending(pending: Boolean) {
        if (pending) loadAd(false)
    }

    /** Loads the source's ad once the SDKs are started; force loads even with one loaded. */
    fun loadAd(force: Boolean) {
        if (enabled || force) {
            currentAd.loadAd(force, this)
        }
    }

    override fun toString(): String = adKey
}
