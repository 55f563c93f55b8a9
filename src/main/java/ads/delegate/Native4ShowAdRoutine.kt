/*
 * Refreshes the native ad of a Native4AdDelegate as a coroutine body: invoking it calls show,
 * which hands the delegate's config and a FinishOrRefreshAction carrying the preload flag to
 * AdLoader2.load. The nested load routine fills the delegate's ad container through
 * NativeAdLoader, reports success or failure to the delegate, then either swaps the view or lets
 * the container handle an empty state.
 */
package ads.delegate

import android.view.View
import androidx.lifecycle.y0_2
import oe.NativeAdLoader
import app.model.AdLoader2
import app.main.FinishOrRefreshAction
import ui.nativead.NativeAdRelativeLayoutFactory
import ui.callback.ActionCallbacks

class Native4ShowAdRoutine(
    private val host: Native4AdDelegate,
    private val preload: Boolean,
) : Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {

    /** The form its delegate launches it in: the coroutine body runs [show]. */
    constructor(host: Native4AdDelegate, preload: Boolean, continuation: kotlin.coroutines.Continuation<*>?) :
        this(host, preload)

    /**
     * The scope and continuation are ignored. show runs without suspending, and the body always
     * completes with Unit.
     */
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        show()
        return Unit
    }
    inner class Native4AdLoadRoutine(
        private val host: Native4AdDelegate,
        private val preload: Boolean,
    ) {
        suspend fun run() {
            val callback = NativeAdRelativeLayoutFactory(host.host)
            val container = host.view.binding.adContainer
            // A null result means no ad was loaded; it decides both the report to the delegate and
            // the branch below.
            val loadedAd = NativeAdLoader.load(
                host.host,
                container,
                callback,
                host.placement,
                preload,
                host.listener,
            )
            // The delegate learns the outcome before any view is touched.
            host.onLoadResult(loadedAd != null)

            if (loadedAd != null) {
                val adView = host.view
                // The current host.view is stopped and passed to releaseAdView before host.adView
                // is set to the loaded ad.
                adView.onStop()
                host.releaseAdView(adView)
                host.adView = loadedAd
                adView.visibility = View.VISIBLE
            } else if (host.adView == null) {
                // Nothing was shown before, so let the container handle the empty state
                (host.container as? ActionCallbacks)?.onStart()
            }
        }

    }

    fun show() {
        AdLoader2.load(host.config, y0_2(host, 5), FinishOrRefreshAction(host, preload))
    }
}
