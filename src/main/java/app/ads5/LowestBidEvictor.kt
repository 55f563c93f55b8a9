/*
 * Takes the candidate with the highest bid price from the pool's store and compares it with a
 * floor score computed by the pool. Only when the bid beats that floor is the candidate removed,
 * its bid callback told it has loaded, and the pool told to evict it with -1.0. Nothing happens on
 * an empty store.
 */
package app.ads5

import admodel.AdConfig

internal class LowestBidEvictor(private val pool: BidLoader) {
    @Throws(Throwable::class)
    suspend fun evict() {
        val store = pool.adStore

        // pick the entry with the highest bid price
        val mIter = store.candidates.iterator()
        var minEntry: Pair<*, AdConfig>? = null
        if (mIter.hasNext()) {
            minEntry = mIter.next() as Pair<*, AdConfig>
            if (mIter.hasNext()) {
                // A missing bidInfo counts as price 0.0; on ties the earlier entry is kept.
                val firstPrice = minEntry.second.bidInfo?.price ?: 0.0
                var minPrice = firstPrice
                do {
                    val candidate = mIter.next() as Pair<*, AdConfig>
                    val price = candidate.second.bidInfo?.price ?: 0.0
                    if (minPrice.compareTo(price) < 0) {
                        minEntry = candidate
                        minPrice = price
                    }
                } while (mIter.hasNext())
            }
        }

        // An empty candidate list ends the call with no change.
        val top = minEntry ?: return

        val config = top.second
        val adId = config.id
        val bidInfo = config.bidInfo
        // The hash of the bid info, or an empty string when there is none, is passed to the score
        // calculation.
        val responseHash = if (bidInfo != null) bidInfo.hashCode().toString() else ""
        val floorPrice = pool.calculateScore(adId, pool.threshold, responseHash)
        val price = config.bidInfo?.price ?: 0.0
        // An entry whose price equals the floor stays in the store.
        if (price > floorPrice) {
            store.candidates.remove(top)

            val currentBid = config.bidInfo
            if (currentBid != null) {
                currentBid.callback?.notifyLoaded(config)
            }

            pool.evictCandidate(config, -1.0)
        }
    }
}
