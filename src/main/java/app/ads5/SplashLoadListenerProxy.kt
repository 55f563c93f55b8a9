package app.ads5

import android.util.Log
import com.tradplus.ads.base.adapter.TPBaseAdapter
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.core.track.LoadAdListener

/**
 * Sits in a TradPlus ad manager's load-listener field in place of the SDK's own listener (the
 * splash and interstitial adapters swap it in): every load event still reaches [listener], and the
 * outcome of each ad source of the placement is logged under its ad unit id.
 */
class SplashLoadListenerProxy(
    private val manager: Any?,
    private val adUnitId: String,
    private val listener: LoadAdListener,
) : LoadAdListener() {

    override fun onAdStartLoad(unitId: String?) {
        listener.onAdStartLoad(unitId)
    }

    override fun loadAdLoaded(adapter: TPBaseAdapter?) {
        Log.d(TAG, "$adUnitId: source loaded")
        listener.loadAdLoaded(adapter)
    }

    override fun loadAdLoadFailed(error: TPAdError?, adapter: TPBaseAdapter?) {
        Log.d(TAG, "$adUnitId: source failed ${error?.errorCode} ${error?.errorMsg}")
        listener.loadAdLoadFailed(error, adapter)
    }

    override fun onAdAllLoaded(loaded: Boolean) {
        listener.onAdAllLoaded(loaded)
    }

    private companion object {
        const val TAG = "TradPlusLoad"
    }
}
