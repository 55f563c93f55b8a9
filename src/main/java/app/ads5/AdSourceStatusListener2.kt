/*
 * Forwards per-source bidding and loading events of a splash ad to its SplashAdHolder. Bidding
 * attempts, bidding failures and source attempts go to the holder's adCallback. Bidding fills
 * report an eCPM through reportEcpm. For network code 4, the price is read from the holder's
 * splashAd in a coroutine after a short delay, so that report depends on splashAd being set by
 * then.
 */
package app.ads5

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdSourceStatusListener2(val splashAdHolder: SplashAdHolder, s: String) : ATAdSourceStatusListener {
    override fun onAdSourceLoadFilled(aTAdInfo: ATAdInfo?) {
    }

    override fun onAdSourceLoadFail(aTAdInfo: ATAdInfo?, adError: AdError?) {
    }

    override fun onAdSourceBiddingAttempt(aTAdInfo: ATAdInfo?) {
        if (aTAdInfo != null) {
            // A null aTAdInfo reports nothing here. Otherwise the attempt is passed to onLoadError
            // with the holder's sourceTag.
            splashAdHolder.adCallback?.onLoadError(aTAdInfo.networkFirmId, aTAdInfo.adsourceId, splashAdHolder.sourceTag)
        }
    }

    override fun onAdSourceBiddingFail(aTAdInfo: ATAdInfo?, adError: AdError?) {
        // A null aTAdInfo falls back to firm id 26 before it is mapped to a network code.
        val parseLong = AdUtils.toNetworkCode(aTAdInfo?.networkFirmId ?: 26)
        splashAdHolder.adCallback?.setAdStatus(parseLong)
    }

    override fun onAdSourceAttempt(aTAdInfo: ATAdInfo?) {
        if (aTAdInfo != null) {
            splashAdHolder.adCallback?.onAdStatusChanged(
                aTAdInfo.adsourceId,
                aTAdInfo.networkFirmId,
                splashAdHolder.sourceTag,
                aTAdInfo.isHeaderBiddingAdsource() == 1,
            )
        }
    }

    override fun onAdSourceBiddingFilled(aTAdInfo: ATAdInfo?) {
        val parseLong = AdUtils.toNetworkCode(aTAdInfo?.networkFirmId ?: 26)
        // Network code 4 takes its price from the loaded splash ad instead of from aTAdInfo.
        if (parseLong == 4) {
            if (aTAdInfo != null) {
                // Runs on GlobalScope after 30 ms, so the report arrives after this callback has
                // returned. If splashAd is still null by then, it reports 0.0.
                GlobalScope.launch {
                    delay(30)
                    val splashAd = splashAdHolder.splashAd
                    if (splashAd != null) {
                        splashAdHolder.ecpm = AdUtils.getEcpm(splashAd, aTAdInfo, "c")
                        splashAdHolder.reportEcpm(splashAdHolder.ecpm, 4)
                    } else {
                        splashAdHolder.reportEcpm(0.0, 4)
                    }

                }

            } else {
                splashAdHolder.reportEcpm(0.0, 4)
            }
        } else {
            // Other networks report the SDK's ecpm directly, or 0.0 when aTAdInfo is null.
            splashAdHolder.reportEcpm(aTAdInfo?.ecpm ?: 0.0, parseLong)
        }
    }
}
