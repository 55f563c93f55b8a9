/*
 * Receives per-ad-source bidding callbacks and forwards either a bid price to the banner adapter
 * or, on failure, a network code to the adapter's listener. The network id is mapped through
 * AdUtils.toNetworkCode, and id 26 is used when info is null. For code 4 the price is computed
 * from the adapter's banner view after a short delay on GlobalScope. Other networks report the
 * ecpm carried by info. The attempt and load callbacks do nothing.
 */
package app.ads5

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdSourceStatusHandler(
    private val adapter : BannerAdapter4,
    placementId : String
):ATAdSourceStatusListener{
    override fun onAdSourceBiddingAttempt(info: ATAdInfo?) {

    }

    override fun onAdSourceBiddingFilled(info: ATAdInfo?) {
        val type = AdUtils.toNetworkCode(info?.networkFirmId ?: 26)
        val adType = AdUtils.toNetworkCode(info?.networkFirmId?:26)
        // Code 4 is priced from the rendered banner rather than from info.ecpm; with no info or no
        // banner it reports 0.0.
        if(adType == 4){
            if(info != null) {
                GlobalScope.launch {
                    // The 30 ms wait runs on a GlobalScope coroutine, so bannerView is read after
                    // this callback has returned, and ecpm is stored on the adapter before it is
                    // reported.
                    delay(30)
                    adapter.apply {
                        val banner = bannerView
                        if (banner != null) {
                            ecpm = AdUtils.computePrice(banner, info, "d")
                            reportBid(ecpm, 4)
                        } else {
                            reportBid(0.0, 4)
                        }
                    }
                }
            }else{
                adapter.reportBid(0.0,4)
            }
        }else {
            adapter.apply {
                // A null info reports 0.0 under the fallback code.
                adapter.reportBid(info?.ecpm ?: 0.0, type)
            }
        }
    }

    override fun onAdSourceBiddingFail(info: ATAdInfo?, error: AdError?) {
        val type = AdUtils.toNetworkCode(info?.networkFirmId ?: 26)
        // A failure reports no price, only the mapped code, and does nothing if the listener is
        // null.
        adapter.listener?.setAdStatus(type)
    }

    override fun onAdSourceLoadFilled(info: ATAdInfo?) {
    }

    override fun onAdSourceAttempt(info: ATAdInfo?) {

    }

    override fun onAdSourceLoadFail(info: ATAdInfo?, error: AdError?) {

    }

}
