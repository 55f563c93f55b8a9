package app.ads5

import admodel.AdConfig
import app.ads.AdLoadListenerDelegate
import java.util.Timer
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * What a StrategyLoader keeps of its placement: the ImpressionTracker that makes its instances
 * and pools them, its load listener, and the bids waiting for an answer (pairs of the time they
 * were added and their source) with the timer that expires them.
 */
class AdPoolState<T : AdUnit>(val tracker: ImpressionTracker) {
    val placementId: String get() = tracker.placement
    @Suppress("UNCHECKED_CAST")
    val store: ResourceCache<T> get() = tracker.cache as ResourceCache<T>
    val listener: AdLoadListenerDelegate? get() = tracker.loadListener
    var loaded: Boolean
        get() = tracker.loaded
        set(value) {
            tracker.loaded = value
        }
    /** The tracker's switches: a type 22 source's load start marks the round shown while both hold. */
    val isVisible: Boolean get() = tracker.enabled
    val isReady: Boolean get() = tracker.active
    var shown: Boolean
        get() = tracker.loaded
        set(value) = tracker.setDone(value)
    val pendingEntries = ArrayList<Pair<Any, Any>>()
    var expiryTimer: Timer? = null

    /** A load of one source at the given bid price, run when the returned job is started. */
    fun load(config: AdConfig, price: Double, callback: AdCallback): Job =
        GlobalScope.launch(Dispatchers.Main, CoroutineStart.LAZY) {
            tracker.createAdUnit(config, price, callback).initPlatform()
        }
}
