/*
 * Wraps a TradPlus TPInterstitial for one ad unit behind AdAdapter. Uncached units go through
 * loadWithConfig, which creates the TPInterstitial once, swaps the manager's internal load
 * listener for a SplashLoadListenerProxy by reflection, attaches event and bidding listeners, and
 * then calls loadAd. pause, resume and every check that finds the ad not ready remove this unit id
 * from TradPlusSdkAdapter's readyPlacements. destroy detaches the listener and drops the instance,
 * so the next load builds a fresh one.
 */
package app.ads5

import android.app.Activity
import com.tradplus.ads.core.track.LoadAdListener
import com.tradplus.ads.mgr.interstitial.InterstitialMgr
import com.tradplus.ads.open.interstitial.TPInterstitial
import ads.interstitial.AdEventForwarder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.ads2.AdConfigCache as AdConfigStore
import app.ads5.SplashLoadListenerProxy as SplashLoadListenerWrapper

class TradPlusInterstitialAdapter(callback: AdEventCallback) :
    AdAdapter(callback) {
    /**
     * Set from params["pcc0"]; it is empty when that value is missing or not a String.
     */
    @JvmField
    var scenario: String? = null

    var interstitial: TPInterstitial? = null

    @JvmField
    var adUnitId: String? = null
    @JvmField
    var ecpm: Double = 0.0

    override fun load(adUnitId: String, extras: HashMap<String, Any>) {
        val context = com.blankj.utilcode.util.Utils.getApp()
        // Without an application context, nothing loads and no error is reported.
        if (context != null) {
            if (CacheUtils.isCached(adUnitId)) {
                GlobalScope.launch(
                    block = { CacheLoadCoroutine(context, adUnitId, this@TradPlusInterstitialAdapter, extras) }
                )
            } else {
                loadWithConfig(adUnitId, null, extras)
            }
        }
    }

    override fun showInterstitial(activity: Activity): Boolean {
        val ad = interstitial
        // Returns true once a ready ad has been asked to show; an ad that is not ready returns
        // false without showing.
        if (ad != null && ad.isReady) {
            if (ad != null) {
                ad.showAd(activity, null)
            }
            return true
        }
        return false
    }

    override fun destroy() {
        if (interstitial != null) {
            interstitial!!.setAdListener(null)
            interstitial!!.onDestroy()
        }
        interstitial = null
    }

    override fun hasNoAd(): Boolean {
        // A not-ready ad first clears its ready mark; the result is true when there is no instance
        // or it is not ready.
        if (interstitial != null && !interstitial!!.isReady) {
            resume()
        }

        return interstitial == null || !interstitial!!.isReady
    }

    override fun pause() {
        resume()
    }

    override fun resume() {
        // Acts only when factory entry 22 is a TradPlusSdkAdapter; any other adapter type is left
        // alone.
        val adapter = AdapterFactory3.INSTANCE.getAdapter(22)

        if (adapter is TradPlusSdkAdapter) {
            adapter.readyPlacements.remove(adUnitId)
        }
    }

    fun loadWithConfig(adUnitId: String, defaultConfig: String?, params: HashMap<String, Any>) {
        TradPlusSdkAdapter.PlacementSetup.applyNoMetaPlacement(adUnitId)
        this.adUnitId = adUnitId
        scenario = params["pcc0"] as? String ?: ""
        val bidding = params["mm5p"] is String

        val context = com.blankj.utilcode.util.Utils.getApp()
        if (context != null) {
            if (interstitial == null) {
                interstitial = TPInterstitial(context, adUnitId)

                // Wraps the manager's load listener through reflection
                try {
                    // Reads TPInterstitial's private field b as the InterstitialMgr, then reads
                    // its fields n (the load listener) and h (the unit id), and replaces n with a
                    // wrapper around the old listener. If any field lookup or cast fails, the
                    // error is printed and the SDK keeps its own listener.
                    val configs = AdConfigStore.configs

                    var mgrObject: Any? = null
                    try {
                        val mgrField = TPInterstitial::class.java.getDeclaredField("b")
                        mgrField.setAccessible(true)
                        mgrObject = mgrField.get(interstitial)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    val mgr = mgrObject as InterstitialMgr
                    val listenerField = mgr.javaClass.getDeclaredField("n")
                    listenerField.setAccessible(true)
                    val listener = listenerField.get(mgr) as LoadAdListener
                    val unitIdField = mgr.javaClass.getDeclaredField("h")
                    unitIdField.setAccessible(true)
                    val unitId = unitIdField.get(mgr) as String
                    listenerField.set(mgr, SplashLoadListenerWrapper(mgr, unitId, listener))
                } catch (ignore: Throwable) {
                    ignore.printStackTrace()
                }

                // Custom params and any non-blank default config are set before loadAd.
                interstitial!!.setCustomParams(params)
                val o = defaultConfig?.takeIf { it.isNotBlank() }
                o?.let { interstitial?.setDefaultConfig(it) }
                if (interstitial != null && !interstitial!!.isReady) resume()
                if (interstitial != null) {
                    interstitial!!.setAutoLoadCallback(true)
                    interstitial!!.setAdListener(
                        AdEventForwarder(
                            3,
                            adUnitId,
                            this
                        )
                    )
                    interstitial!!.setAllAdLoadListener(
                        BiddingListener(
                            adUnitId,
                            this
                        )
                    )
                }
            } else {
                // A reused instance keeps the listeners it was first given; only its ready mark is
                // cleared when it is not ready.
                if (!interstitial!!.isReady) {
                    resume()
                }
            }
            if (interstitial != null) {
                interstitial!!.loadAd()
                return
            }
        }
        // Reached only when no application context is available.
        reportPlacementError(-10008, "ERROR_LOAD_NULL")
    }
}
