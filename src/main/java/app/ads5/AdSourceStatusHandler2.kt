/*
 * Listens to AnyThink ad source events for one NativeBidAdapter slot and passes bidding results on
 * to it. A failed bid sends a network code to the slot's listener, and a filled bid reports a
 * price through reportBid; the other events are ignored.
 */
package app.ads5

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdSourceStatusHandler2(val slot: NativeBidAdapter, placementId: String): ATAdSourceStatusListener {

    override fun onAdSourceAttempt(bid: ATAdInfo?) {}

    override fun onAdSourceBiddingAttempt(p0: ATAdInfo?) {}

    override fun onAdSourceBiddingFail(bid: ATAdInfo?, error:AdError?) {
        // A null info falls back to network id 26 before it is mapped to a code.
        val networkId: Int = bid?.getNetworkFirmId() ?: 26
        val kind: Int = AdUtils.toNetworkCode(networkId)
        slot.listener?.setAdStatus(kind)
    }

    override fun onAdSourceBiddingFilled(bid: ATAdInfo?) {
        val networkId: Int = bid?.getNetworkFirmId() ?: 26
        val kind: Int = AdUtils.toNetworkCode(networkId)

        // For code 4, the price is computed from the slot's native ad 30 ms later on a coroutine,
        // so the report lands after this callback returns. Without a native ad or without info,
        // 0.0 is reported. Other codes report the SDK's eCPM, or 0.0 when it is missing.
        if (kind == 4) {
            if (bid != null) {
                GlobalScope.launch {
                    delay(30L)
                    val nat = slot.nativeAd
                    if (nat != null) {
                        val ecpm = AdUtils.computePrice(nat, bid, "d")
                        slot.ecpm = ecpm
                        slot.reportBid(ecpm, 4)
                    } else {
                        slot.reportBid(0.0, 4)
                    }
                }
            } else {
                slot.reportBid(0.0, 4)
            }
        } else {
            slot.reportBid(bid?.getEcpm() ?: 0.0, kind)
        }
    }

    override fun onAdSourceLoadFail(bid:ATAdInfo?,error:AdError?) {}
    override fun onAdSourceLoadFilled(bid:ATAdInfo?) {}
}
