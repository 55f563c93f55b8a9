/*
 * Finds the highest price among the DefaultAdSettings entries, skipping priority 5 and the entry
 * whose unit id, network name and placement key match the three keys; it writes that price, or 0.0
 * if none is found, into resultHolder.
 */
package app.ads5

import kotlin.jvm.internal.Ref.DoubleRef

class HighestEcpmFinder(val resultHolder: DoubleRef, val firstKey: String?, val secondKey: String?, val thirdKey: String?, owner: BidLoader<*>) :
    () -> Unit {

    override operator fun invoke() {
        val bids = DefaultAdSettings.instance

        // firstKey and secondKey must be non-null; a null thirdKey is appended as the text "null".
        val target = firstKey!! + secondKey!! + thirdKey
        var bestBid = bids.entries
            .filter { offer -> offer.adUnitId + offer.networkName + offer.placementKey != target && offer.priority != 5  }
            .maxByOrNull { offer -> offer.price }

        var price = bestBid?.price ?: 0.0
        resultHolder.element = price
    }
}
