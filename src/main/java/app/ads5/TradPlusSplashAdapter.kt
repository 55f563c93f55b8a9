/*
 * Wraps a TradPlus TPSplash ad behind AdAdapter. Loading builds one TPSplash per adapter,
 * sometimes seeded with cached config read on a coroutine, hooks its listeners and calls loadAd.
 * Showing places the ad either in a full-screen FrameLayout added to the activity's content view
 * or in a view named by an intent extra. resume, pause and hasNoAd all drop placementId from the
 * TradPlusSdkAdapter's cachedPlacements. destroy clears splashAd, so the next load builds a fresh
 * ad.
 */
package app.ads5

import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tradplus.ads.base.GlobalTradPlus
import com.tradplus.ads.core.track.LoadAdListener
import com.tradplus.ads.mgr.splash.SplashMgr
import com.tradplus.ads.open.splash.TPSplash
class TradPlusSplashAdapter(callback: AdEventCallback) : AdAdapter(callback) {
    @JvmField
    var adScene = ""
    @JvmField
    var activityContent: ViewGroup? = null
    @JvmField
    var adContainer: ViewGroup? = null
    @JvmField
    var placementId: String? = null
    @JvmField
    var price = 0.0
    var splashAd: TPSplash? = null
    /**
     * Detaches the listener before destroying, then drops the reference so loadSplash creates a
     * new TPSplash next time.
     */
    override fun destroy() {
        splashAd?.setAdListener(null)
        splashAd?.onDestroy()
        splashAd = null
    }

    /**
     * True when there is no ad or it is not ready; an existing but unready ad also clears this
     * placement from cachedPlacements.
     */
    override fun hasNoAd(): Boolean {
        val ad = splashAd
        if (ad != null && !ad.isReady) {
            resume()
        }
        return splashAd == null || !splashAd!!.isReady
    }

    override fun pause() {
        resume()
    }

    /**
     * Acts only when AdapterFactory3 returns a TradPlusSdkAdapter; any other adapter type leaves
     * cachedPlacements untouched.
     */
    override fun resume() {
        AdapterFactory3.INSTANCE.getAdapter(22).let {
            if (it is TradPlusSdkAdapter) {
                it.cachedPlacements.remove(placementId)
            }
        }
    }

    override fun load(
        placementId: String,
        params: HashMap<String, Any?>
    ) {
        // Returns silently without an application, unlike loadSplash, which reports -10008.
        val activity = com.blankj.utilcode.util.Utils.getApp() ?: return
        if (CacheUtils.hasCache(placementId)) {
            // GlobalScope.launch without a dispatcher runs on Dispatchers.Default, so with a cache
            // loadSplash runs off the calling thread; without one it runs synchronously with no
            // default config.
            GlobalScope.launch {
                loadSplash(placementId, CacheUtils.readCache(activity, placementId), params)
            }
        } else {
            loadSplash(placementId, null, params)
        }
    }

    fun loadSplash(
        placementId: String,
        defaultConfig: String?,
        params: HashMap<String, Any?>
    ) {
        TradPlusSdkAdapter.PlacementSetup.applyNoMetaPlacement(placementId)
        this.placementId = placementId
        // adScene becomes "" when "pcc0" is missing or not a String.
        val str = params["pcc0"] as? String
        this.adScene = str ?: ""
        val obj = params["mm5p"] is String // result is unused

        val activity = com.blankj.utilcode.util.Utils.getApp()
        if (activity == null) {
            reportPlacementError(-10008, "ERROR_LOAD_NULL")
            return
        }

        // The TPSplash and its listeners are set up once; later loads reuse it and only clear the
        // placement if it is unready.
        if (splashAd == null) {
            val splash =
                TPSplash(
                    activity,
                    placementId
                )
            // Wrap the SDK's internal load listener of the splash manager
            try {
                // If reading field "b" fails, managerObject is null, the cast below throws, and
                // the outer catch lets setup continue without the proxy.
                val managerObject: Any? =
                    try {
                        val declaredField = TPSplash::class.java.getDeclaredField("b")
                        declaredField.isAccessible = true
                        declaredField.get(splash)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                val manager = managerObject as SplashMgr
                val listenerField = manager.javaClass.getDeclaredField("p")
                listenerField.isAccessible = true
                val listener = listenerField.get(manager) as LoadAdListener
                val adUnitField = manager.javaClass.getDeclaredField("g")
                adUnitField.isAccessible = true
                val adUnitId = adUnitField.get(manager) as String
                // Replaces the manager's "p" listener with a SplashLoadListenerProxy that holds
                // the original listener, the manager and the "g" string.
                listenerField.set(manager, SplashLoadListenerProxy(manager, adUnitId, listener))
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Assigned after the reflective block, so a failure there still leaves a usable ad.
            this.splashAd = splash
            splash.setCustomParams(params)
            // Blank or missing cached config is ignored.
            if (defaultConfig != null && !defaultConfig.isBlank()) {
                splashAd?.setDefaultConfig(defaultConfig)
            }

            if (splashAd?.isReady == false) {
                resume()
            }

            splashAd?.setAutoLoadCallback(true)
            splashAd?.setAdListener(
                TpSplashAdListener(
                    placementId,
                    this
                )
            )
            splashAd?.setAllAdLoadListener(
                BiddingEventListener(
                    placementId,
                    this
                )
            )
        } else if (splashAd?.isReady == false) {
            resume()
        }

        // Runs on every call, whether the ad was just built or reused.
        splashAd?.loadAd(null)
        if (splashAd == null) {
            reportPlacementError(-10008, "ERROR_LOAD_NULL")
        }
    }

    override fun showInterstitial(
        activity: Activity
    ): Boolean {
        // Context is refreshed even when the method then returns false for a missing or unready
        // ad.
        GlobalTradPlus.getInstance().refreshContext(activity)

        val ad = this.splashAd
        if (ad == null || !ad.isReady) {
            return false
        }

        val intent = activity.intent ?: Intent()
        // A non-empty extra names an id resource to host the ad; an empty one makes this adapter
        // build its own container.
        val resourceId = intent.getStringExtra("B2BJgNPAG") ?: ""

        if (TextUtils.isEmpty(resourceId)) {
            try {
                if (this.adContainer == null) {
                    val frameLayout = FrameLayout(activity)
                    // -1 is MATCH_PARENT for both sides, so the container fills the content view.
                    frameLayout.layoutParams =
                        ViewGroup.LayoutParams(-1, -1)
                    this.adContainer = frameLayout
                }

                this.adContainer?.removeAllViews()

                activityContent =
                    activity.findViewById<ViewGroup>(android.R.id.content)

                activityContent?.let {
                    // Removing first keeps the container from being added twice and puts it on top
                    // of the existing views.
                    it.removeView(adContainer)
                    it.addView(adContainer)
                }

                this.splashAd?.showAd(adContainer)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any layout failure falls back to showing the ad without a container, and the
                // method still returns true.
                this.splashAd?.showAd()
            }
            return true
        } else {
            val identifier =
                activity.resources.getIdentifier(
                    resourceId,
                    "id",
                    activity.packageName
                )
            // getIdentifier returns 0 for an unknown name, so nothing is shown.
            if (identifier <= 0) {
                return false
            }

            val frameLayout = activity.findViewById<View>(identifier) as ViewGroup
            this.adContainer = frameLayout

            // Made visible before showing because the named view may start hidden.
            frameLayout.visibility = View.VISIBLE
            this.splashAd?.showAd(this.adContainer)
            return true
        }
    }
}
