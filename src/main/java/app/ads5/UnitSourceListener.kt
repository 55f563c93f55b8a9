package app.ads5

/**
 * What an ad instance's adapter reports through its relay (app.ads2.AdCallbackRelay) beyond the
 * unit's own load and show steps: the load finishing, the network that served the ad, revenue and
 * price answers, and the progress of the network's own ad sources (attempts, bids, fills,
 * failures), which go out as source events.
 */
class UnitSourceListener(private val unit: AdUnit) {

    /** The adapter's load finished with an ad. */
    fun onLoaded(id: String?) {
        unit.onLoadSuccess()
    }

    /** The platform code of the network that served the ad. */
    fun setStatus(code: Int) {
        unit.reportData.network = code
    }

    /** A revenue (eCPM) the network reported for the ad; 0 when it reports none. */
    fun setEcpm(ecpm: Double) {
        unit.onPriceUpdate(ecpm)
    }

    /** A price answer at a price level (level 4: the network's own bid). */
    fun onRevenue(ecpm: Double, level: Int) {
        unit.applyResponse(PricePoint(ecpm, level))
    }

    /** The network tries one of its ad sources; headerBidding tells a bidding source. */
    fun onStatusChanged(headerBidding: Boolean) {
        AnalyticsReporter.reportSourceEvent("ad_source_attempt", unit.adInfo, if (headerBidding) "1" else "0")
    }

    /** The network asks a bidding source for a bid. */
    fun onLoadError(networkId: Int) {
        AnalyticsReporter.reportSourceEvent("ad_source_bid_attempt", unit.adInfo, networkId.toString())
    }

    /** A bidding source answered with its price. */
    fun onAdParams(ecpm: Double, adSourceId: String?) {
        AnalyticsReporter.reportSourceEvent("ad_source_bid", unit.adInfo, "$adSourceId:$ecpm")
    }

    /** One of the network's sources filled. */
    fun reportLoaded(adSourceId: String?) {
        AnalyticsReporter.reportSourceEvent("ad_source_filled", unit.adInfo, adSourceId.toString())
    }

    /** One of the network's sources failed. */
    fun onFailedToShow(adSourceId: String?, detail: String?) {
        AnalyticsReporter.reportSourceEvent("ad_source_failed", unit.adInfo, "$adSourceId:$detail")
    }

    /** A source's ad was put on screen; bidding tells a bidding source. */
    fun onDisplayed(bidding: Boolean) {
        AnalyticsReporter.reportSourceEvent("ad_source_display", unit.adInfo, if (bidding) "1" else "0")
    }

    /** The network reports the ad ready for the scene. */
    fun onReady(scene: String?) {
        AnalyticsReporter.reportSourceEvent("ad_source_ready", unit.adInfo, scene.toString())
    }
}
