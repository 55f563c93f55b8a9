package app.ads5

import admodel.AdConfig
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The steps SessionCallbacks launches for a ReadyFlagHolder's round, in the form its callers build
 * them (holder, ..., continuation): each is the coroutine body run on the launching dispatcher.
 */

/** A unit was pooled: the waiting bids get its price and the source counts as answered with a unit. */
class AdStoreCoroutine(
    private val holder: ReadyFlagHolder,
    private val adUnit: AdUnit,
    continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        holder.tracker.answerBids()
        holder.tracker.sourceDone(true)
        holder.delegate.setReady(true)
        return Unit
    }
}

/**
 * A source failed with [code]/[message]: the source counts as answered without a unit, and with
 * nothing pooled the waiting bids are told so.
 */
class AdLoadContinuation(
    private val holder: ReadyFlagHolder,
    private val adUnit: AdUnit,
    private val config: AdConfig?,
    private val sources: List<*>?,
    private val next: AdConfig?,
    private val code: Int,
    private val message: String?,
    continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        holder.tracker.sourceDone(false)
        if (!holder.tracker.isLoaded()) {
            holder.tracker.answerBids()
        }
        return Unit
    }
}

/** The placement's ad was used up: a new round is started on the placement's sources. */
class RewardCoroutine(
    private val holder: ReadyFlagHolder,
    continuation: Continuation<*>?,
    private val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        holder.delegate.setReady(false)
        holder.tracker.loadBid(true, holder.state.listener)
        return Unit
    }
}
