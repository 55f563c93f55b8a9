package model

import admodel.AdConfig

/**
 * The ad strategies built from an ad config response (AdConfigLoader.buildConfig). Null
 * strategies mean none were given; AdConfigLoader.applyConfig then clears its cache.
 */
class AdSettings {
    var strategies: List<AdStrategy>? = null

    /**
     * One named strategy: its ad units in order, the weight it is drawn with (at least 1), its
     * priority and the interval between its shows.
     */
    class AdStrategy(
        val name: String,
        val weight: Int,
        val priority: Int,
        val configs: List<AdConfig>?,
        val interval: Long
    ) {
        /** Platform id of the strategy's bid adapter (StrategyLoader). */
        var settings = 0
        /** Ready instances past which StrategyLoader skips a forced load. */
        var readyCount = 0
        /** Bidding mode; in mode 2 StrategyLoader logs its bids in DefaultAdSettings. */
        var mode = 0
    }
}
