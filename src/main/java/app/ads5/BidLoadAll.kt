/*
 * Runs one bidding round for a placement by starting several coroutines on the caller's scope and
 * waiting for all of them. BidLoadAll starts a prefetch, two single-candidate loads and BidFlow at
 * the same time. BidFlow compares a cached price with either a polled default price (mode 5) or
 * the best pooled item. It then reports C2S success or failure to the loader's notifier maps and
 * writes cachedCpm and finalCpm on the loader. Each timed step is capped at 5000 ms.
 */
package app.ads5

import android.content.Context
import admodel.AdConfig
import callbacks.CandidateCallback
import kotlinx.coroutines.*
import kotlin.jvm.internal.Ref
import kotlin.math.max

class BidLoadAll(private val loader: StrategyLoader, private val context: Context) {

    /**
     * Параллельный запуск прогрева, основного цикла ставок и уведомлений.
     */
    suspend operator fun invoke(scope: CoroutineScope): List<Any?> {
        // All four jobs start before any is awaited, so they run concurrently. awaitAll returns
        // results in list order (prefetch, second, first, main flow), not launch order, and fails
        // as soon as any job fails.
        val prefetchJob = scope.async { BidAll.PrefetchStep(loader)() }

        // Основной цикл ожидания и параллельных запросов
        val mainFlowJob = scope.async { BidFlow(loader, context)(this) }

        val secondBidNotifyJob = scope.async { BidFlow.NotifySecondBid(loader)() }
        val firstBidNotifyJob = scope.async { BidFlow.NotifyFirstBid(loader)() }

        return listOf(prefetchJob, secondBidNotifyJob, firstBidNotifyJob, mainFlowJob).awaitAll()
    }


    class BidFlow(private val loader: StrategyLoader, private val context: Context) {
        /**
         * Ожидание результатов из нескольких источников с тайм-аутом и рассылка уведомлений C2S.
         */
        suspend operator fun invoke(scope: CoroutineScope) {
            // Shared holder for a deferred that CandidateCallback may fill; the flow awaits
            // whatever deferred it holds as its very last step.
            val pendingResult = Ref.ObjectRef<Deferred<Boolean>?>()
            val onCandidate = CandidateCallback(pendingResult, scope, loader, 1)
            // Runs on the IO dispatcher and yields null on timeout or when there are no
            // candidates; null is then replaced by a zero price.
            val cachedBidJob = scope.async(Dispatchers.IO) { BidAll.ClearPendingTimeout(loader)() }
            // Set to true by TimeoutLoadTask when best-bid selection throws or exceeds 5000 ms;
            // PickBestBid also passes it to its ConditionalCallback.
            val timedOut = Ref.BooleanRef()

            val timeoutLoadAllJob = scope.async { BidAll.TimeoutLoadTask(loader, context, timedOut, onCandidate)() }
            // TimeoutLoadTask is launched in every mode, but its result is read only outside mode
            // 5; in mode 5 the polled price decides.
            val timeoutBidAllJob = if (loader.config.mode == 5) {
                scope.async { BidAll.TimeoutBidTask(loader)() }
            } else {
                null
            }

            val refreshCheckJob = scope.async { BidAll.RefreshCache(loader)() }

            val cachedBid = cachedBidJob.await() ?: Pair(0.0, "")
            val cachedCpm = cachedBid.first
            val cachedKey = cachedBid.second
            // Stored on the loader as soon as the lookup ends, before either price branch is
            // awaited.
            loader.cachedCpm = cachedCpm

            val finalCpm: Double
            if (timeoutBidAllJob != null) {
                val bidCpm = timeoutBidAllJob.await()
                // Example: cached 1.2 and bid 0.8 give 1.2. Success is still reported because only
                // bidCpm > 0 is tested, and every notifier receives 1.2.
                finalCpm = max(cachedCpm, bidCpm)
                if (bidCpm > 0.0) {
                    loader.toponNotifiers.values.forEach { it.onC2SSuccess(finalCpm) }
                } else {
                    loader.toponNotifiers.values.forEach { it.onC2SFailed() }
                }
            } else {
                val bestBid = timeoutLoadAllJob.await()
                val bestCpm = bestBid?.bidInfo?.price ?: 0.0
                finalCpm = max(cachedCpm, bestCpm)
                // Example: cached 1.5 and best 2.0 give 2.0, which equals bestCpm, so the item
                // goes to onCandidate and all notifiers succeed. Cached 2.0 and best 1.0 take the
                // cached branch. Equal prices take the first branch. If both are 0.0, all
                // notifiers fail.
                if (finalCpm > 0.0) {
                    if (finalCpm == bestCpm) {
                        if (bestBid != null) {
                            onCandidate(bestBid)
                        }
                        loader.toponNotifiers.values.forEach { it.onC2SSuccess(finalCpm) }
                    } else if (finalCpm == cachedCpm) {
                        // Источник кэшированной ставки проиграл себе же, остальные получают успех
                        for ((key, notify) in loader.toponNotifiers) {
                            // The notifier whose key matches the cached entry gets failure. Every
                            // other notifier gets success with the cached price.
                            if (key == cachedKey) {
                                notify.onC2SFailed()
                                continue
                            }
                            notify.onC2SSuccess(finalCpm)
                        }
                    }
                } else {
                    loader.toponNotifiers.values.forEach { it.onC2SFailed() }
                }
            }

            // Written before the tradplus loop, which reads it back from the loader for each
            // notifier.
            loader.finalCpm = finalCpm
            loader.tradplusNotifiers.values.forEach {
                val cpm = loader.finalCpm
                if (cpm > 0.0) it.onC2SSuccess(cpm) else it.onC2SFailed()
            }

            // Awaited only after all notifications are sent, so the refresh price cannot change
            // what notifiers received; it can only raise the price passed to scheduleLoad.
            val refreshCpm = refreshCheckJob.await()
            val awaitLoadsAndBidsFn: suspend () -> Unit = {
                loader.asyncLoads.awaitAll()
                loader.notifyOnFailJobs.awaitAll()
            }
            // Waits for every async load and notify-on-fail job the loader has collected before
            // the next load is scheduled.
            awaitLoadsAndBidsFn()

            // Example: finalCpm 1.0 and refreshCpm 1.4 schedule with 1.4.
            val maxCpm = max(finalCpm, refreshCpm)
            // coroutineScope returns only after every child started inside it completes; the
            // returned deferred is then awaited as well.
            val scheduleLoadDeferred = coroutineScope {
                scheduleLoad(
                    loader,
                    maxCpm
                )(this)
            }
            scheduleLoadDeferred.await()

            // Ожидание всех оставшихся операций загрузки
            loader.loadFailJobs.awaitAll()
            loader.loadedJobs.awaitAll()
            // PickBestBid sets this when the pool had fewer than two items; a null value skips the
            // wait.
            loader.pendingBid?.await()
            pendingResult.element?.await()
        }

        /**
         * Загружает первый кандидат, если среди загруженной рекламы нет типа 6.
         */
        class NotifyFirstBid(private val loader: StrategyLoader) {
            suspend operator fun invoke(): Any? {
                // Returns null when there is no first bid and Unit when a type 6 ad is already
                // loaded. Otherwise it returns whatever loadCandidate returns.
                val firstBid = loader.firstBids.firstOrNull() ?: return null
                val loadedAds = loader.adCache.getLoaded(loader.placement)
                val typeSixCount = loadedAds.count { it.ad.type == 6 }
                return if (typeSixCount == 0) {
                    loader.loadCandidate(firstBid)
                } else {
                    Unit
                }
            }
        }

        /**
         * Загружает второй кандидат, если среди загруженной рекламы нет биддинговой.
         */
        class NotifySecondBid(private val loader: StrategyLoader) {
            suspend operator fun invoke(): Any? {
                // Returns null when there is no second bid and Unit when any bidding ad is already
                // loaded. Otherwise it returns the loadCandidate result.
                val secondBid = loader.secondBids.firstOrNull() ?: return null
                val loadedAds = loader.adCache.getLoaded(loader.placement)
                val biddingCount = loadedAds.count { it.ad.isBidding }
                return if (biddingCount == 0) {
                    loader.loadCandidate(secondBid)
                } else {
                    Unit
                }
            }
        }
    }

    class BidAll {
        class PrefetchStep(private val loader: StrategyLoader) {
            suspend operator fun invoke() {
                loader.prefetch()
            }
        }

        /**
         * Ожидание цены с тайм-аутом; при ошибке берётся цена по умолчанию.
         */
        class TimeoutBidTask(private val loader: StrategyLoader) {
            suspend operator fun invoke(): Double {
                return try {
                    // Any Throwable, including the timeout's cancellation exception, falls back to
                    // the same default price the loop reads.
                    withTimeout(5000L) { RetryDelayLoop(loader)() }
                } catch (e: Throwable) {
                    DefaultAdSettings.instance.getPrice(2)
                }
            }
        }

        class RetryDelayLoop(private val loader: StrategyLoader) {
            suspend operator fun invoke(): Double {
                var price = DefaultAdSettings.instance.getPrice(2)
                val loadedIds = loader.adCache.getLoaded(loader.placement).map { it.ad.id }
                // Counts candidates whose id is not among loaded ads. If none remain, including
                // when there are no candidates, the default price is returned at once without
                // delay.
                val notLoadedCount = loader.candidates.count { !loadedIds.contains(it.id) }
                if (notLoadedCount <= 0) return price
                delay(500)

                // Ждём, пока все запросы завершатся и появится положительная цена
                while (true) {
                    price = DefaultAdSettings.instance.getPrice(2)
                    val requests = loader.asyncLoads
                    if (requests.isNotEmpty() &&
                        requests.all { it.finished } &&
                        price > 0.0) {
                        return price
                    }
                    delay(500)
                }
            }
        }

        /**
         * Выбор лучшей ставки с тайм-аутом; при ошибке выставляется флаг тайм-аута.
         */
        class TimeoutLoadTask(private val loader: StrategyLoader, private val context: Context, private val timedOut: Ref.BooleanRef, private val onCandidate: CandidateCallback) {
            suspend operator fun invoke(): AdConfig? {
                return try {
                    withTimeout(5000L) { PickBestBid(loader, context, timedOut, onCandidate)() }
                } catch (e: Throwable) {
                    // Any failure, timeout included, marks the round as timed out and yields no
                    // item, so BidFlow relies on the cached price alone.
                    timedOut.element = true
                    null
                }
            }
        }

        class PickBestBid(private val loader: StrategyLoader, private val context: Context, private val timedOut: Ref.BooleanRef, private val onCandidate: CandidateCallback) {
            suspend operator fun invoke(): AdConfig? {
                val retryCallback = ConditionalCallback(timedOut, loader, onCandidate, 0)
                loader.expireItems()
                val pool = loader.itemPool

                // With two or more pooled items the highest price wins, and items without bid info
                // count as 0.0. On a tie, maxBy keeps the first maximal item in pool order.
                if (pool.items.size >= 2) {
                    val best = pool.items.maxBy { entry ->
                        entry.second.bidInfo?.price ?: 0.0
                    }
                    return best.second
                } else {
                    // Если кандидатов недостаточно, запускаем повторную загрузку
                    val ioScope = CoroutineScope(Dispatchers.IO + NonCancellable)
                    val pendingBid = ioScope.async {
                        BidRetryTask(loader, context, retryCallback)()
                    }
                    loader.pendingBid = pendingBid
                    return pendingBid.await()
                }
            }
        }

        class RemoveFailedBid(private val loader: StrategyLoader, private val item: AdConfig) {
            suspend operator fun invoke(): Any? {
                // The steps run in order: notify the listener, drop every pool entry holding this
                // item, update the pool, then force a fresh load of the same item.
                item.bidInfo?.listener?.onRemoved(item)
                loader.itemPool.items.removeIf { it.second == item }
                loader.updatePool()
                return loader.loadCandidate(item, force = true)
            }
        }

        class ClearPendingTimeout(private val loader: StrategyLoader) {
            suspend operator fun invoke(): Pair<Double, String>? {
                // Returns null if the lookup takes longer than 5000 ms.
                return withTimeoutOrNull(5000L) { ClearPending(loader)() }
            }
        }

        class ClearPending(private val loader: StrategyLoader) {
            suspend operator fun invoke(): Pair<Double, String>? {
                // When there are no candidates, the cached lookup is skipped entirely and the
                // result is null.
                return if (loader.candidates.isNotEmpty()) {
                    coroutineScope { CachedBidLookup(loader)() }
                } else {
                    null
                }
            }
        }

        class RefreshCache(private val loader: StrategyLoader) {
            suspend operator fun invoke(): Double {
                // coroutineScope waits for any children started by BestPrice before returning its
                // price.
                return coroutineScope { BestPrice(loader)() }
            }
        }

    }

}
