package app.ads5

import admodel.AdConfig

/** Picks the awaited slot of one source (bestPrice hands it to the source's BidRoundListener). */
class AdRequest(val item: AdConfig) : (StrategyLoader<AdUnit>.AdSlot) -> Boolean {
    override fun invoke(slot: StrategyLoader<AdUnit>.AdSlot): Boolean = slot.config.id == item.id
}
