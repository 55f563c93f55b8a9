/*
 * Maps per-source bidding results from the ATAdSourceStatusListener callbacks to network codes and
 * passes them to the given RewardVideoAdapter. A failed bid becomes a status on the adapter's
 * listener, and a filled bid becomes a reported price. The attempt and load callbacks do nothing.
 */
package app.ads5

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdSourceStatusListener(val adapter: RewardVideoAdapter, placementId: String) : ATAdSourceStatusListener {

    override fun onAdSourceBiddingAttempt(atAdInfo: ATAdInfo?) {
    }

    override fun onAdSourceBiddingFail(atAdInfo: ATAdInfo?, adError: AdError?) {
        // A null ad info falls back to platform id 26 before mapping, so a status is still set
        // when the SDK passes null.
        val platformId = atAdInfo?.networkFirmId ?: 26
        val code = AdUtils.toNetworkCode(platformId)
        adapter.listener?.setAdStatus(code)
    }

    override fun onAdSourceBiddingFilled(atAdInfo: ATAdInfo?) {
        val platformId = atAdInfo?.networkFirmId ?: 26
        val code = AdUtils.toNetworkCode(platformId)
        // Every branch ends in one reportBid for the mapped code. Only code 4 with ad info reports
        // later, and it reports 0.0 if the ad is still missing after the wait.
        if (code != 4) {
            adapter.reportBid(atAdInfo?.ecpm ?: 0.0, code)
        } else if (atAdInfo != null) {
            // For network code 4 the price is read from the loaded ad after 30 ms.
            GlobalScope.launch {
                delay(30L)
                val rewardedAd = adapter.rewardedAd
                if (rewardedAd != null) {
                    // The price is stored on the adapter before it is reported, so later reads of
                    // bidPrice match the reported value.
                    adapter.bidPrice = AdUtils.computePrice(rewardedAd, atAdInfo, "d")
                    adapter.reportBid(adapter.bidPrice, code)
                } else {
                    adapter.reportBid(0.0, code)
                }
            }
        } else {
            adapter.reportBid(0.0, code)
        }
    }


    override fun onAdSourceAttempt(atAdInfo: ATAdInfo?) {}

    override fun onAdSourceLoadFail(atAdInfo: ATAdInfo?, adError: AdError?) {}

    override fun onAdSourceLoadFilled(atAdInfo: ATAdInfo?) {}

}
