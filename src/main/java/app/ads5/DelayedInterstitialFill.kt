package app.ads5

import com.anythink.core.api.ATAdInfo
import kotlinx.coroutines.delay

class DelayedInterstitialFill(
    private val adapter: AtInterstitialAdapter,
    private val info: ATAdInfo,
) {

    suspend fun run() {
        // Give the interstitial a moment before its price is read.
        delay(30L)
        // If the adapter still holds no ad after the delay, a zero price is reported instead.
        adapter.ad?.let { interstitial ->
            adapter.price = AdUtils.computePrice(interstitial, info, "f")
            adapter.reportBid(adapter.price, 4)
        } ?: adapter.reportBid(0.0, 4)
    }
}
