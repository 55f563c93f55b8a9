/*
 * Loads ads for one placement. notifyBidList sorts an AdConfig list into per-type lists by
 * networkType and the bidding and backup flags, then derives thresholdField, which isBidding
 * compares against the placement's stored entries. loadItem suspends until the LoadCallback passed
 * to loaderState.load resumes it. StrategyCallback updates the shared strategyStore, posts results
 * to the pool listener on the main thread and clears mode-2 bid log entries. Pending entries
 * expire after ten minutes: scheduleExpiry arms a timer for the oldest one, and
 * removeExpiredEntries drops them, fails their listeners and re-arms the timer.
 */
package app.ads5

import android.content.Context
import com.mitavio.sdk.api.toponCustom.ToponNotify
import com.mitavio.sdk.api.toponCustom.ToponStrategy1Notify
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.properties.Delegates
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean
import admodel.AdConfig
import model.AdLoadResult
import model.AdSettings

class StrategyLoader<T : AdUnit>(
    val adConfig: AdSettings.AdStrategy,
    val loaderState: AdPoolState<T>
) : BidAdapter(adConfig.settings) {

    /**
     * Copied once at construction from loaderState, so it does not follow later changes to the
     * pool state.
     */
    val placementId: String = loaderState.placementId
    val strategyStore = loaderState.store
    /**
     * Filled only by notifyBidList and emptied by parseResponse. readyBids holds networkType 4
     * configs with bidding set, and pendingBids holds the same type without it.
     */
    val readyBids = ArrayList<AdConfig>()
    val pendingBids = ArrayList<AdConfig>()
    /**
     * Stays empty when the cached publisher flag in notifyBidList is true.
     */
    val retryItems = ArrayList<AdConfig>()
    val waterfallItems = ArrayList<AdConfig>()
    val waterfallItemsAlt = ArrayList<AdConfig>()
    val cachedItems = ArrayList<AdConfig>()
    val timeoutItems = ArrayList<AdConfig>()
    /**
     * Keyed by requestId. An entry leaves when StrategyCallback.onMessage receives the same id, or
     * when parseResponse clears the map.
     */
    val toponNotifies = LinkedHashMap<String, ToponStrategy1Notify>()
    val pendingRequests = ArrayList<AdConfig>()
    /**
     * Keyed by requestId and emptied by StrategyCallback.onTag. Entries are answered at
     * registration using the bidPrice current at that moment.
     */
    val tradplusNotifies = LinkedHashMap<String, TradplusBidNotify>()
    val loadedItems = ArrayList<AdConfig>()
    val failedItems = ArrayList<AdSlot>()
    val sentItems = ArrayList<DeferredDelegate<Unit>>()

    // Number of ready ad units at which further loads are skipped
    var thresholdField: Int by Delegates.observable(0) { _, _, _ -> }

    var pendingJob: Job? = null
    /**
     * Reset to 0.0 by parseResponse.
     */
    var lastPrice = 0.0
    /**
     * A value of -1.0 means no price is set yet. notifyTradplusBid answers nothing while the value
     * is negative, fails the bid at 0.0 and reports success above 0.0.
     */
    var bidPrice = -1.0

    /**
     * Only the head of pendingBids is loaded. An empty list returns without loading.
     */
    suspend fun loadFirstPending() {
        val first = pendingBids.firstOrNull()
        if (first != null) {
            loadItem(first)
        }
    }

    suspend fun parseResponse() {
        val context: Context = com.blankj.utilcode.util.Utils.getApp()

        // coroutineScope does not return until the launched load finishes, so the resets below run
        // only after loadItem resumes.
        coroutineScope {
            launch { loadFirstPending() }
        }

        // Returns every list, map and price to its starting value so the next notifyBidList begins
        // a fresh round.
        readyBids.clear()
        pendingBids.clear()
        retryItems.clear()
        waterfallItems.clear()
        waterfallItemsAlt.clear()
        cachedItems.clear()
        timeoutItems.clear()
        toponNotifies.clear()
        loadedItems.clear()
        pendingRequests.clear()
        tradplusNotifies.clear()
        sentItems.clear()
        failedItems.clear()
        pendingJob = null
        lastPrice = 0.0
        bidPrice = -1.0
    }

    override fun notifyTopon(notify: ToponNotify) {
    }

    override fun notifyToponStrategy(notify: ToponStrategy1Notify) {
        val key = notify.requestId
        // Blank ids are ignored and never stored, so onMessage cannot release them later.
        if (key.isBlank()) return
        toponNotifies[key] = notify
    }

    override fun notifyTradplusBid(notify: TradplusBidNotify) {
        val key = notify.requestId
        // An empty id cannot be matched later, so the bid is failed at once and not stored.
        if (key.length == 0) {
            notify.onC2SFailed()
            return
        }

        tradplusNotifies[key] = notify
        val price = bidPrice
        // Example: with bidPrice 2.5 the notifier gets onC2SSuccess(2.5). With the initial -1.0 it
        // is only stored.
        if (price > 0.0) {
            notify.onC2SSuccess(price)
        } else if (price == 0.0) {
            notify.onC2SFailed()
        }
    }

    /**
     * Synchronized because it clears and refills every list in several steps that must not
     * interleave with another call.
     */
    @Synchronized
    override fun notifyBidList(list: ArrayList<AdConfig>) {
        readyBids.clear()
        readyBids.addAll(list.filter { it.networkType == 4 && it.bidding })

        pendingBids.clear()
        pendingBids.addAll(list.filter { it.networkType == 4 && !it.bidding })

        retryItems.clear()
        val appId = AdConfigHolder.appId
        // Computed once from the stored "data3" string and then cached in AdResolver.cachedFlag. A
        // missing string counts as empty, so the flag becomes false.
        val isPublisher = AdResolver.cachedFlag ?: run {
            val stored = SpCache.getString("data3").orEmpty()
            val value = (stored.contains("onedigitalturbine_int") || stored.contains("aura_int")).also {
                AdResolver.cachedFlag = it
            }
            value
        }
        if (!isPublisher) {
            retryItems.addAll(list.filter { it.networkType == 11 })
        }

        waterfallItems.clear()
        waterfallItems.addAll(list.filter { it.networkType == 26 && !it.backup })

        waterfallItemsAlt.clear()
        waterfallItemsAlt.addAll(list.filter { it.networkType == 26 && it.backup })

        timeoutItems.clear()
        timeoutItems.addAll(list.filter { it.networkType == 22 })

        cachedItems.clear()
        cachedItems.addAll(list.filter { it.networkType == 6 })

        // Example: 1 ready plus 1 pending bid adds 5, a non-empty retryItems adds 5, and 3
        // waterfall plus 1 timeout item add 4, for a total of 14. With readyCount 2 the threshold
        // is min(3, 14) = 3.
        var total = 0
        if (pendingBids.size + readyBids.size >= 1) {
            total += 5
        }
        if (retryItems.isNotEmpty()) {
            total += 5
        }
        total += waterfallItems.size
        total += timeoutItems.size

        // One more than the configured ready count, capped by the available load slots
        thresholdField = minOf(1 + adConfig.readyCount, total)
    }

    /**
     * Counts stored units that are neither backup nor networkType 6. Before notifyBidList runs,
     * thresholdField is 0, so this returns true for any count.
     */
    override fun isBidding(): Boolean {
        val candidates = strategyStore.entriesFor(placementId).filter {
            val config = it.adInfo
            !config.backup && config.networkType != 6
        }
        return candidates.size >= thresholdField
    }

    /**
     * Resumes false at once, without loading, when force is set and isBidding already holds.
     * Otherwise the Boolean comes from the LoadCallback built with this loader.
     */
    suspend fun loadItem(adConfig: AdConfig, price: Double = -1.0, force: Boolean = false): Boolean =
        suspendCoroutine { continuation ->
            val flag = AtomicBoolean(false)
            if (force && isBidding()) {
                continuation.resume(false)
            } else {
                val callback = LoadCallback(this@StrategyLoader, flag, continuation)
                // start() is called on the result of load, so the load begins only after the
                // callback is attached.
                loaderState.load(adConfig, price, callback).start()
            }
        }

    /**
     * Has an effect only in mode 2 and records the price under the given tag, placementId and
     * event.
     */
    fun reportBid(price: Double, tag: String, event: String) {
        if (adConfig.mode == 2) {
            DefaultAdSettings.instance.addOrUpdate(
                tag,
                placementId,
                event,
                adConfig.mode,
                price,
                false
            )
        }
    }

    /**
     * Removal works only when a stored entry equals this BidOffer, so the price 0.0 and the label
     * must match what was recorded.
     */
    fun removeBidLog(eventType: String, extraLabel: String) {
        if (adConfig.mode == 2) {
            val settings = DefaultAdSettings.instance
            val tag = placementId
            val type = adConfig.mode

            // Locks on the shared settings instance so the removal does not race other changes to
            // its entries.
            synchronized(settings) {
                val key = BidOffer(
                    type,
                    eventType,
                    tag,
                    0.0,
                    extraLabel,
                )
                settings.entries.remove(key)
                Unit
            }
        }
    }

    // Drops entries older than ten minutes and notifies their adapters
    fun removeExpiredEntries() {
        // Each pending entry pairs a millisecond timestamp with its AdConfig. Example: an entry
        // stamped 1,000,000 is removed once the current time passes 1,600,000.
        val remove = loaderState.pendingEntries.filter {
            val timestamp = (it.first as Long)
            System.currentTimeMillis() - timestamp > 600_000L
        }
        for (entry in remove) {
            // Acts only when this call actually removed the entry, so an entry already removed
            // elsewhere is neither logged nor failed twice.
            if (loaderState.pendingEntries.remove(entry)) {
                if (adConfig.mode == 2) {
                    val second = (entry.second as AdConfig)
                    val label = second.id
                    val extra = second.bidInfo
                    removeBidLog(label, extra?.hashCode()?.toString() ?: "null")
                }
                (entry.second as AdConfig).bidInfo?.listener?.notifyFailed(entry.second as AdConfig, null, null)
            }
        }
        // Re-arms the timer for whatever entries are still pending.
        scheduleExpiry()
    }

    fun scheduleExpiry() {
        // Any earlier timer is cancelled first, so at most one expiry timer is active per pool
        // state. An empty list leaves no timer.
        loaderState.let { state ->
            state.expiryTimer?.cancel()
            state.expiryTimer = null
            val list = state.pendingEntries
            val minTimestamp = list.minOfOrNull { it.first as Long }
            val delay = minTimestamp ?: run {
                return
            }

            // Example: oldest stamp 1,000,000 and now 1,300,000 give 1,000,000 + 600,000 -
            // 1,300,000 = 300,000 ms. An entry already overdue gives 0, so the timer starts at
            // once.
            val base = (delay + 600_000L - System.currentTimeMillis()).coerceAtLeast(0L)
            val timer = Timer(false)
            // Once started, the task repeats every 100 ms until the timer is cancelled.
            timer.scheduleAtFixedRate(AdTimeoutTask(this), base, 100L)
            state.expiryTimer = timer
        }
    }

    /**
     * Shares the outer loader's state, so every callback works on the same store, notifier maps
     * and adConfig.mode.
     */
    open inner class StrategyCallback : AdCallback {
        override fun onLoadStart(base: AdUnit, config: AdConfig?) {
            if (adConfig.mode == 2) {
                val labelEvent = base.adInfo
                val type = labelEvent.networkType
                // The label must match the one used when the bid was logged: networkType 4 uses
                // the unit's hash, 11 uses the bidInfo hash or "null", and other types use an
                // empty label.
                val labelValue: String = when (type) {
                    4 -> base.hashCode().toString()
                    11 -> labelEvent.bidInfo?.hashCode()?.toString() ?: "null"
                    else -> ""
                }
                removeBidLog(labelEvent.id, labelValue)
            }
        }

        override fun onLoadEnd(base: AdUnit, config: AdConfig?) {
            // The unit enters the store before the listener is told and before refresh, so the
            // stored units include it when those run.
            strategyStore.add(placementId, base)
            // Posted to the main thread, so the listener runs later, after loaded is set and the
            // store is refreshed.
            GlobalScope.launch(Dispatchers.Main) {
                val callback = loaderState.listener
                callback?.onLoadFinished(AdLoadResult.OM_SUCCESS, null)
                Unit
            }
            loaderState.loaded = true
            strategyStore.refresh()
            val logLabel = adConfig.mode == 2
            ConditionalRunner.runIf(logLabel) {
                removeBidLog(base.adInfo.id, base.hashCode().toString())
            }
        }

        override fun onShowFailed(base: AdUnit, config: AdConfig?, code: Int, message: String) {
            // Reports failure to the pool listener on the main thread. The unit is not added back
            // to the store.
            GlobalScope.launch(Dispatchers.Main) {
                val callback = loaderState.listener
                callback?.onLoadFinished(AdLoadResult.OM_FAILED, null)
                Unit
            }
            strategyStore.refresh()
            if (adConfig.mode == 2) {
                val labelEvent = base.adInfo
                val type = labelEvent.networkType
                val labelValue: String = when (type) {
                    4 -> base.hashCode().toString()
                    11 -> labelEvent.bidInfo?.hashCode()?.toString() ?: "null"
                    else -> ""
                }
                removeBidLog(labelEvent.id, labelValue)
            }
        }

        override fun onClose(base: AdUnit) {
            // Puts the closed unit back into the placement's store.
            strategyStore.add(placementId, base)
        }

        override fun onError(callback: AdConfig) {
        }

        override fun onClick(config: AdConfig) {
        }

        override fun onMessage(notificationId: String?) {
            if (notificationId != null) {
                // Removing the entry means each notifier gets onToponCustomUnReady at most once.
                val notify = toponNotifies.remove(notificationId)
                notify?.onToponCustomUnReady()
            }
        }

        override fun onTag(reason: String?) {
            if (reason != null) {
                // The reason string is used as the request id that notifyTradplusBid stored.
                val notify = tradplusNotifies.remove(reason)
                notify?.onCustomUnReady()
            }
        }

        override fun onToggle(isReady: Boolean) {
        }

        override fun onUrl(url: String) {
        }

        override fun onCount(count: Int) {
        }

        override fun onPair(id: String, placementId: String) {
        }

        override fun onValue(v1: Double) {
        }

        override fun onValueText(value: Double, text: String) {
        }

        override fun onCode(code: Int) {
        }

        override fun onFlag(flag: Boolean) {
        }

        override fun onValueCount(top: Double, bottom: Int) {
        }
    }

    /** A source whose load is awaited; bestPrice's listeners complete its deferred. */
    inner class AdSlot(val config: AdConfig) {
        val deferred = CompletableDeferred<Unit>()
    }

    /**
     * Every operation goes to a fresh CompletableDeferred. The completed flag is separate and is
     * not updated by completing the deferred.
     */
    class DeferredDelegate<T>(
        val id: String
    ) : CompletableDeferred<T> by CompletableDeferred() {
        var completed: Boolean = false
    }
}
