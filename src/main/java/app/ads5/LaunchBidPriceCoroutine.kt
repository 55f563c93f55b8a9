/*
 * Loads the loader's first candidate, if it is enabled, at 1.1 × max(stored floor, default price),
 * using a floor of 0.01 without stats. Example: floor 0.5 and default 0.3 load at 0.55, and the
 * Deferred yields null when there is no candidate.
 */
package app.ads5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LaunchBidPriceCoroutine(val loader: BidLoader<*>) {
    operator fun invoke(scope: CoroutineScope) = scope.async {
        val candidate = loader.candidates.firstOrNull()?.takeIf { it.enabled }
        if (candidate != null) {
            val price = loader.defaultPrice()
            val floorPrice = PriceStats.getStats(candidate.placementId)?.findFloorPrice()
                ?.toDouble() ?: 0.01
            val p = maxOf(floorPrice, price) * 1.1
            loader.loadCandidate(candidate, p)
            Unit
        } else null
    }
}
