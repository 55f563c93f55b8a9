/*
 * Force-loads the first ready bid, if bidEnabled, at 1.1 × max(floor, price), with a floor of 0.01
 * without stats. The Deferred yields loadItem's result, or false when there is no candidate.
 */
package app.ads5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class PriceCheckLauncher(val loader: StrategyLoader<*>, val price: Double) {
    operator fun invoke(scope: CoroutineScope) = scope.async {
        val candidate = loader.readyBids.firstOrNull()?.takeIf { it.bidEnabled }
        if (candidate != null) {
            val floorPrice = PriceStats.getStats(candidate.placementId)?.findFloorPrice()
                ?.toDouble() ?: 0.01
            val maxPrice = maxOf(floorPrice, price) * 1.1
            loader.loadItem(candidate, maxPrice, force = true)
        } else false
    }
}
