/*
 * Holds one bid offer. Equality and hashCode use priority, adUnitId, networkName and placementKey
 * but not price, so an offer still matches in sets and maps after its price changes.
 */
package app.ads5

class BidOffer(val priority:Int,val adUnitId:String,val networkName:String,var price:Double,val placementKey:String){
    override fun equals(other:Any?):Boolean{if(other==null)return false
        if(other !is BidOffer)return false
        if(adUnitId!=other.adUnitId)return false
        if(networkName!=other.networkName)return false
        if(priority!=other.priority)return false
        if(placementKey!=other.placementKey)return false
        return true
    }
    override fun hashCode():Int{var r=adUnitId.hashCode()
        r=31*r+networkName.hashCode()
        r=31*r+placementKey.hashCode()
        r=31*r+priority
        return r
    }
}
