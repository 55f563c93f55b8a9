/*
 * Handles ad-unit callbacks for one BidManager. A loaded unit is indexed in the owner's cache, and
 * if it has a bid adapter it is queued in biddingUnits. When a unit starts loading, its adapter is
 * told it won, each cheaper queued unit is told it lost, and the queue is cleared. A show failure
 * removes the unit from the shared candidates list, then either loads the next unit or sends bids
 * to the candidates left. Price and count callbacks raise maxPrice and end the round.
 */
package app.ads5

import app.model.AdConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BidEventListener(val owner:BidManager,val candidates:MutableList<AdConfig>):AdCallback{
    /**
     * Set whenever a round is ended here. Only onValue reads it, so onValue skips finishRound once
     * onCount, onValueCount or an earlier onValue has ended the round.
     */
    var notified=false
    override fun onLoadStart(adtype:AdUnit,info:AdConfig?){
        val s=owner.tracker
        if(s.isVisible&&s.isReady&&info?.code==22)GlobalScope.launch(Dispatchers.Main) { owner.tracker.shown=true }
        val winner=adtype.adInfo
        winner.bidAdapter?.listener?.onWin(winner)
        // every other bidder with a lower price is told it lost to this one
        synchronized(owner.biddingUnits){
            // Units that share the winner's placementId, the winner included, are skipped, and an
            // equal price is not a loss. For example, with a winner at 2.0 and queued units at 1.5
            // and 2.0, only the 1.5 unit gets onLoss.
            for(other in owner.biddingUnits){
                if(other.adInfo.placementId==adtype.adInfo.placementId)continue
                val loser=other.adInfo
                if(loser.price>=adtype.adInfo.price)continue
                loser.bidAdapter?.listener?.onLoss(loser,adtype.adInfo,LossReason.LOST_TO_HIGHER_BIDDER)
            }
            // The queue is cleared under the same lock, so units notified here are not notified
            // again at the next load start.
            owner.biddingUnits.clear()
        }
    }
    override fun onLoadEnd(adtype:AdUnit,info:AdConfig?){
        val owner=this.owner
        try{
            owner.cache.indexEntry(owner.placementId,adtype)
            // Only units that have a bid adapter are queued, because only they receive win or loss
            // notices.
            if(adtype.adInfo.bidAdapter!=null)owner.biddingUnits.add(adtype)
            GlobalScope.launch(Dispatchers.Main, block = AdLoadedCoroutine(owner,adtype))
            owner.tracker.loaded=true
            owner.cache.clearExpired()
            owner.loadNext()
        }catch (e: Throwable){
            e.printStackTrace()
            // An error anywhere above still calls loadNext, so loading goes on.
            owner.loadNext()
        }
    }
    override fun onShowFailed(adtype:AdUnit,info:AdConfig?,code:Int,detail:String?){
        val owner=this.owner
        val errors=candidates
        try{
            GlobalScope.launch(Dispatchers.Main, block = BannerStateCoroutine(owner,adtype,code,detail?:""))
            val failed=adtype.adInfo
            failed.bidAdapter?.listener?.onLoss(failed,null,LossReason.INTERNAL)
            // Removal and the empty check share one lock on candidates. If the list is now empty,
            // the next unit is loaded; otherwise the remaining candidates are sent to sendBids.
            val empty=synchronized(errors){
                errors.remove(adtype.adInfo)
                errors.isEmpty()
            }
            if(empty)owner.loadNext()else owner.sendBids(errors)
            owner.cache.clearExpired()
        }catch (e: Throwable){
            e.printStackTrace()
            owner.loadNext()
        }
        // This check sits outside the try, so a refresh is scheduled for code 26 even after a
        // caught error.
        if (adtype.adInfo.code == 26) {
            owner.scheduleRefresh()
        }
    }
    override fun onToggle(enabled:Boolean){}
    override fun onClick(info:AdConfig?){
        val s=owner.tracker
        if(s.isVisible&&s.isReady&&info?.code==22)GlobalScope.launch(Dispatchers.Main, block = SetFlagCoroutine(owner))
    }
    override fun onClose(adtype:AdUnit){
        owner.cache.indexEntry(owner.placementId,adtype)
    }
    override fun onTag(tag:String?){}
    override fun onStatus(status:String?){}
    override fun onCount(amount:Int){
        if(amount==4){owner.finishRound();owner.scheduleRefresh();notified=true}
    }
    override fun onValueText(value:Double,tag:String?){}
    override fun onError(info:AdConfig){}
    override fun onValue(value:Double){
        // maxPrice only ever grows. A refresh is scheduled on every value, but the round is
        // finished only once.
        if(value> owner.maxPrice)owner.maxPrice=value
        owner.scheduleRefresh()
        if(!notified){
            notified=true
            owner.finishRound()
        }
    }
    override fun onMessage(message:String?){
        owner.toponNotify?.onToponCustomUnReady()
        owner.toponNotify=null
    }
    override fun onCode(code:Int){}
    override fun onFlag(enabled:Boolean){}
    override fun onValueCount(first:Double,second:Int){
        if(second==4){
            if(first>owner.maxPrice)owner.maxPrice=first
            owner.finishRound()
            owner.scheduleRefresh()
            notified=true
        }
    }
    override fun onPair(tag:String?,msg:String?){}
}
