/*
 * Loads and shows a Google banner through the AdAdapter contract. loadAd reads price, banner type
 * and scene from extras, then launches a BannerLoadCoroutine on the main thread with the app
 * context. When no context exists, it reports load error -10008 instead. showInView moves adView
 * into the given container and calls reportShown only when pendingShow is set. destroy tears the
 * view down on the main thread.
 */
package app.ads5

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdView
import refs.AdInfoRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BannerAdHolder(listener: AdEventCallback) : AdAdapter(listener) {

    var adView: AdView? = null
    @JvmField
    var placementId: String? = null
    @JvmField
    var priceRatio: Double = 0.0
    @JvmField
    var rawPrice: String? = null
    @JvmField
    var cachedEcpm: Double = 0.0
    var shown: Boolean = false
    var pendingShow: Boolean = false
    var bannerType: Int = 0
    @JvmField
    var scene: String = ""

    override fun loadAd(adUnitId: String, preload: Boolean, extras: HashMap<String, Any?>) {
        try {
            rawPrice = extras["HHVrI_7K"].toString()
            if (!rawPrice.isNullOrEmpty()) {
                // The price arrives scaled by 100, so "250" gives priceRatio 2.5. A missing key
                // yields the string "null", whose parse throws and is caught, leaving priceRatio
                // at its previous value.
                priceRatio = rawPrice!!.toDouble() / 100
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        try {
            extras["type_banner"]?.let {
                bannerType = (it as Number).toInt()
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        scene = extras["pcc0"] as? String ?: ""

        val ref = AdInfoRef<Context?>()
        ref.value = com.blankj.utilcode.util.Utils.getApp()
        if (ref.value == null) {
            ref.value = com.blankj.utilcode.util.Utils.getApp()
        }
        val context = ref.value

        if (context != null) {
            GlobalScope.launch(Dispatchers.Main) {
                BannerLoadCoroutine(adUnitId, this@BannerAdHolder, context, ref).run()
            }
        } else {
            reportLoadError(-10008, "ERROR_LOAD_NULL")
        }
    }

    override fun showInView(activity: FragmentActivity, container: ViewGroup): Boolean {
        shown = true
        val view = adView
        if (view != null) {
            (view.parent as? ViewGroup)?.removeView(view)
            container.visibility = View.VISIBLE
            container.removeAllViews()
            container.addView(view)
            if (pendingShow) {
                reportShown()
            }
            return true
        }
        return false
    }

    override fun destroy() {
        GlobalScope.launch(Dispatchers.Main) {
            (adView?.parent as? ViewGroup)?.removeAllViews()
            adView?.destroy()
            adView = null
        }
        // These flags are cleared at once, before the queued view teardown runs on the main
        // thread.
        shown = false
        pendingShow = false
    }

    override fun pause() {
    }

    override fun resume() {
        adView?.pause()
    }

    override fun hasNoAd(): Boolean = adView == null
}
