/*
 * Relays ad-source status callbacks for one AtInterstitialAdapter. Attempts go to the owner's
 * listener along with owner.extraInfo, and bidding failures become a setAdStatus call with a code
 * from AdUtils.toNetworkCode. Bidding fills become reportBid calls on the owner. Load-fail and
 * load-filled events are ignored. When adInfo is null, the firm id falls back to 26 before
 * conversion.
 */
package app.ads5

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BiddingStatusListener(
    private val owner: AtInterstitialAdapter,
    placementId: String,
) : ATAdSourceStatusListener {

    override fun onAdSourceAttempt(adInfo: ATAdInfo?) {
        if (adInfo != null) {
            val networkId = adInfo.networkFirmId
            // isHeaderBiddingAdsource returns an int, and only 1 counts as header bidding.
            val isHeaderBidding = adInfo.isHeaderBiddingAdsource() == 1
            val listener = owner.listener
            val product = owner.extraInfo
            listener?.onAdStatusChanged(
                adInfo.adsourceId,
                networkId,
                product,
                isHeaderBidding
            )
        }
    }

    override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo?) {
        if (adInfo != null) {
            val networkId = adInfo.networkFirmId
            val listener = owner.listener
            val product = owner.extraInfo
            listener?.onLoadError(
                networkId,
                adInfo.adsourceId,
                product
            )
        }
    }

    override fun onAdSourceBiddingFail(adInfo: ATAdInfo?, error: AdError?) {
        val networkId = adInfo?.networkFirmId ?: 26
        val type = AdUtils.toNetworkCode(networkId)
        val listener = owner.listener
        listener?.setAdStatus(
            type
        )
    }

    override fun onAdSourceBiddingFilled(adInfo: ATAdInfo?) {
        val networkId = adInfo?.networkFirmId ?: 26
        val type = AdUtils.toNetworkCode(networkId)
        // For code 4 the price is not taken from ecpm. DelayedInterstitialFill waits briefly, then
        // prices the loaded interstitial, or reports 0.0 if none is loaded.
        if (type == 4) {
            if (adInfo != null) {
                GlobalScope.launch {
                    DelayedInterstitialFill(
                        owner,
                        adInfo
                    ).run()
                }
            } else {
                owner.reportBid(0.0, 4)
            }
        } else {
            owner.reportBid(adInfo?.ecpm ?: 0.0, type)
        }
    }

    override fun onAdSourceLoadFail(adInfo: ATAdInfo?, error: AdError?) {
    }

    override fun onAdSourceLoadFilled(adInfo: ATAdInfo?) {
    }
}
