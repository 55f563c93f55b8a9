/*
 * Tracks one candidate's bidding round and resumes a suspended caller at most once with the
 * highest reported price and a network name. onRequest counts outstanding requests and registers
 * the candidate in the loader's pendingRequests. onRevenueReported and onProgress count down, and
 * reaching zero marks the pending entry finished and resumes the caller. onLoadEnd and
 * onShowFailed also resume if no earlier path has. The completed flag is checked before each
 * resume.
 */
package app.ads5

import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BiddingCallback(
    private val    r:            StrategyLoader<AdUnit>,
    private val    holder:       BooleanRef,
    private val    listener:     UnitCallback,
    private val    candidate:    AdConfig,
    private val    callback:     Continuation<Pair<Double, String>>,
    private val    adInfo:       ObjectRef<*>
) : StrategyLoader<AdUnit>.StrategyCallback() {

    /**
     * Highest ecpm seen so far; it stays 0.0 if no revenue arrives before completion.
     */
    private var  maxPrice =  0.0
    /**
     * Outstanding requests. Example: two onRequest calls, then one revenue and one progress call,
     * take it 0→2→1→0, which triggers the resume.
     */
    private var    remaining = 0
    private val    completed = AtomicBoolean(false)

    override fun onProgress(progress: Int) {
        // Calls with progress 100 or more change no counts and only reach notifyIfNeeded.
        if (progress < 100) {
            remaining--
            if (remaining == 0) {
                // 将本 id 对应的待完成请求标记为已结束
                r.pendingRequests.firstOrNull { it.id == candidate.id }?.finished = true
                // getAndSet lets only the first finishing path resume. adInfo.element must hold an
                // AdUnit here or the cast throws.
                if (!completed.getAndSet(true)) {
                    // 报告最终出价
                    callback.resume(maxPrice to (adInfo.element as AdUnit).network.toString())
                }
            }
        }
        notifyIfNeeded(holder.n, listener)
    }

    override fun onRevenueReported(ecpm: Double, progress: Int) {
        if (progress < 100) {
            // Example: bids 1.5 then 0.8 leave maxPrice at 1.5, and each bid is also passed to the
            // loader on its own.
            maxPrice = maxOf(maxPrice, ecpm)
            remaining--
            r.reportBid(ecpm, candidate.id, "")
            if (remaining == 0) {
                r.pendingRequests.firstOrNull { it.id == candidate.id }?.finished = true
                if (!completed.getAndSet(true)) {
                    // 报告最终出价
                    callback.resume(maxPrice to (adInfo.element as AdUnit).network.toString())
                }
            }
        }
        notifyIfNeeded(holder.n, listener)
    }

    override fun onRequest(progress: Int) {
        if (progress < 100) {
            remaining++

            // 只在 id 不存在时，才添加到 pendingRequests
            if (r.pendingRequests.none { it.id == candidate.id }) r.pendingRequests += StrategyLoader.DeferredDelegate(candidate.id)
        }
        notifyIfNeeded(holder.n, listener)
    }

    override fun onLoadEnd(unit: AdUnit, config: AdConfig) {
        super.onLoadEnd(unit, config)
        // Here the network name comes from the loaded unit, not from adInfo.
        if (!completed.getAndSet(true)) {
            // 报告最终出价
            callback.resume(maxPrice to unit.network.toString())
        }
        // After resuming, completion is called on the matching entries in both pendingRequests and
        // loadedItems.
        r.pendingRequests.firstOrNull { it.id == unit.adInfo.id }?.let { it.completion.Y(Unit) }
        r.loadedItems.firstOrNull { it.id == unit.adInfo.id }?.let { it.completion.Y(Unit) }
    }

    override fun onShowFailed(unit: AdUnit?, config: AdConfig?, code: Int, message: String?) {
        super.onShowFailed(unit, config, code, message)
        // unit must be non-null: each !! below throws on null.
        if (!completed.get()){
            completed.set(true)
            // 出错时也返回当前的最高出价
            callback.resume(maxPrice to unit!!.network.toString())
        }
        r.pendingRequests.firstOrNull { it.id == unit!!.adInfo.id }?.let { it.completion.Y(Unit) }
        r.loadedItems.firstOrNull { it.id == unit!!.adInfo.id }?.let { it.completion.Y(Unit) }
    }

    override fun onToggle(showing: Boolean) {
        // Toggles go to a new BidLoadCallback built from holder, r and candidate, not to the
        // stored listener.
        notifyIfNeeded(showing, BidLoadCallback(holder,r,candidate))
    }
}
