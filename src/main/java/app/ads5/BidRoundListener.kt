/*
 * Turns one bidding round of a StrategyLoader into a single resume of a suspended continuation,
 * guarded by completed. Each tagged onPair raises pendingCount, and each tagged onValueText or
 * onTag lowers it. onValueText also raises bidState to the best price and reports it. The
 * continuation resumes when the count reaches zero, when a load ends (with the loaded price, or
 * bidState if info is null) or when a show fails. Load end and show failure also complete the
 * first matching failed item's deferred and the sent item with adInfo's id.
 */
package app.ads5

import admodel.AdConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BidRoundListener(val owner:StrategyLoader<AdUnit>,val completed:AtomicBoolean, val filter:(StrategyLoader<AdUnit>.AdSlot)->Boolean,val callback:Continuation<Double>, val bidState:Ref.DoubleRef, val adInfo:AdConfig, val pendingCount:Ref.IntRef):app.ads5.StrategyCallback(){
    override fun onShowFailed(adtype:AdUnit,info:AdConfig?,code:Int,detail:String?){
        super.onShowFailed(adtype,info,code,detail)
        if(!completed.getAndSet(true)){callback.resume(bidState.element)}
        owner.failedItems.firstOrNull{filter(it)}?.deferred?.complete(Unit); owner.sentItems.firstOrNull { it.id==adInfo.id }?.complete(Unit)
    }
    override fun onPair(tag:String?,msg:String?){
        if(!tag.isNullOrEmpty())pendingCount.element++
    }
    override fun onValueText(value:Double,tag:String?){
        if(!tag.isNullOrEmpty()){
            // For example, with two pairs pending, replies of 1.2 and then 0.8 leave bidState at
            // 1.2, and the second reply drops pendingCount to 0 and resumes with 1.2.
            bidState.element=max(bidState.element,value); pendingCount.element--
            val price=bidState.element; val ctx=adInfo.placementId
            owner.reportBid(price, ctx, "")
            if(pendingCount.element==0&&!completed.getAndSet(true))callback.resume(bidState.element)
        }
    }
    override fun onFlag(enabled:Boolean){
        if(enabled){
            owner.failedItems.firstOrNull{filter(it)}?.deferred?.complete(Unit)
        }
    }
    override fun onTag(tag:String?){
        if(!tag.isNullOrEmpty()){
            pendingCount.element--
            if(pendingCount.element==0){
                if(!completed.getAndSet(true))callback.resume(bidState.element)
            }
        }
    }
    override fun onLoadStart(adtype:AdUnit,info:AdConfig?){
        super.onLoadStart(adtype, info)
        val s=owner.loaderState
        if(s.isVisible&&s.isReady&&info?.code==22)GlobalScope.launch(Dispatchers.Main) { owner.loaderState.shown=true }
    }
    override fun onLoadEnd(adtype:AdUnit,info:AdConfig?){
        super.onLoadEnd(adtype, info)
        if(!completed.getAndSet(true))callback.resume(info?.price ?:bidState.element)
        owner.failedItems.firstOrNull{filter(it)}?.deferred?.complete(Unit); owner.sentItems.firstOrNull{it.id==adInfo.id}?.complete(Unit)
    }
}
