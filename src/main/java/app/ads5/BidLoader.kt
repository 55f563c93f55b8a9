package app.ads5

import admodel.AdConfig
import kotlinx.coroutines.CompletableDeferred

/**
 * The bidding round of an ad placement, as far as the app's start path reaches it: the entries
 * waiting for a bid result, each keyed by its ad source id (AdConfig.id) with the deferred that
 * completes when that source's result arrives (ClickActionHandler selector 20 matches an entry to
 * a config by id), and the listener type of its loads. The rest of the bidding (pricing, eviction)
 * is not here yet.
 */
open class BidLoader<T> {

    class Entry(
        @JvmField val id: String,
        @JvmField val deferred: CompletableDeferred<Unit> = CompletableDeferred(),
    )

    /** Entries whose load was started and whose result is outstanding. */
    @JvmField
    val pendingEntries = ArrayList<Entry>()

    /** Entries queued behind the running loads. */
    @JvmField
    val waitingEntries = ArrayList<Entry>()

    /** The placement loader whose round this is (RoundCompleteCoroutine marks it done). */
    lateinit var tracker: ImpressionTracker

    /** A listener of the round's loads; OnceLoadListener resumes its waiter on the first outcome. */
    open inner class LoadCallback {
        open fun onAdLoaded(key: AdUnit, value: AdConfig?) {}
        open fun onAdLoadFailed(key: AdUnit, value: AdConfig?, code: Int, message: String?) {}
    }
}
