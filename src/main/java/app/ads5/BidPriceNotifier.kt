/*
 * Waits delayMillis, then computes a price for adInfo's placement against the loader's floor and
 * stores it in result.lastPrice. It reports success when that price is above zero and failure
 * otherwise, to the notifier registered under context2, if one exists.
 */
package app.ads5

import app.model.AdConfig
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify
import kotlinx.coroutines.delay

suspend fun BidLoader.BidPriceNotifier(delayMillis:Long,result:BiddingCallback2,adInfo:AdConfig,context2:String){
    delay(delayMillis)
    val notify=notifiers[context2] as TradplusBidNotify?
    result.lastPrice=BidLoader.computePrice(this,adInfo.placementId,floor,4)
    val success=result.lastPrice>0.0
    if(success){notify?.onC2SSuccess(result.lastPrice)}
    if(!success){notify?.onC2SFailed()}
}
