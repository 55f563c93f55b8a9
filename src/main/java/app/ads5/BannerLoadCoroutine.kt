package app.ads5

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import refs.AdInfoRef

/**
 * The banner loads that run as coroutines, in the two forms their adapters start them:
 * - an AdMob banner of a BannerAdHolder (adUnitId, holder, context, ref): run() builds the
 *   320x50 AdView on the main thread and loads it with the holder's bid price as targeting;
 * - a TradPlus banner of a BannerAdWrapper whose placement ships a default config (context, pid,
 *   wrapper, bidRequest, params, continuation): the config is read off the main thread, then
 *   the wrapper's loadBanner runs on it.
 */
class BannerLoadCoroutine private constructor(
    private val context: Context,
    private val adUnitId: String,
    private val holder: BannerAdHolder?,
    private val wrapper: BannerAdWrapper?,
    private val params: HashMap<*, *>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    constructor(adUnitId: String, holder: BannerAdHolder, context: Context, ref: AdInfoRef<Context?>) :
        this(ref.value ?: context, adUnitId, holder, null, null)

    constructor(
        context: Context,
        pid: String,
        wrapper: BannerAdWrapper,
        bidRequest: Boolean,
        params: HashMap<*, *>,
        continuation: Continuation<*>?,
    ) : this(context, pid, null, wrapper, params)

    /** The coroutine body its callers launch: the config is read here, the load runs on Main. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val config = readConfig()
        scope.launch(Dispatchers.Main) { loadOnMain(config) }
        return Unit
    }

    suspend fun run() {
        val config = readConfig()
        withContext(Dispatchers.Main) { loadOnMain(config) }
    }

    /** The TradPlus placement's bundled default config; none for an AdMob banner. */
    private fun readConfig(): String? =
        if (wrapper != null) PreloadUtil.getPreloadDir(context, adUnitId) else null

    private fun loadOnMain(config: String?) {
        val wrapper = wrapper
        if (wrapper != null) {
            wrapper.loadBanner(adUnitId, config, params as HashMap<*, *>)
            return
        }
        val holder = holder ?: return
        holder.placementId = adUnitId
        val view = AdView(context)
        view.setAdUnitId(adUnitId)
        view.setAdSize(AdSize.BANNER)
        view.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                holder.adView = view
                holder.reportLoaded()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                holder.reportLoadError(error.code, error.message)
            }

            override fun onAdImpression() {
                holder.pendingShow = true
                if (holder.shown) holder.reportShown()
            }

            override fun onAdClicked() {
                holder.reportClicked()
            }
        })
        view.loadAd(AdUtils.buildRequest(holder.rawPrice))
    }
}
