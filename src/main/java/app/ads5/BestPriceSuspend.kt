/*
 * Requests bids concurrently for the timed-out items whose id is not yet stored for this
 * placement, then returns the highest price. Each request suspends until BidRoundListener resumes
 * it with a price.
 */
package app.ads5

import kotlin.jvm.internal.Ref.DoubleRef
import kotlin.jvm.internal.Ref.IntRef
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay

suspend fun StrategyLoader<AdUnit>.bestPrice(scope: CoroutineScope): Double {
    // 过滤出 timeoutItems 中 id 未在已加载列表中出现的项
    val filtered  = timeoutItems.filter { item ->
        strategyStore.entriesFor(placementId).none { it.adInfo.id == item.id }
    }

    // 对每个过滤后的 item 并发异步请求
    val deferreds = filtered.map { item ->
        scope.async {
            // The upper bound of Random.nextLong is exclusive, so the wait is 50 to 99 ms.
            delay(Random.nextLong(50L, 100L))   // 随机延迟 50~100 毫秒
            suspendCoroutine<Double> { cont ->
                val contract = AdRequest(item)
                val holder   = DoubleRef()
                val count    = IntRef()
                val already = AtomicBoolean(false)
                // Each item is added to sentItems before its load starts.
                sentItems += StrategyLoader.DeferredDelegate(item.id)
                val strategyCb = BidRoundListener(this@bestPrice, already, contract, cont, holder, item, count)
                // The continuation is resumed only through strategyCb; if that never happens,
                // awaitAll and this function stay suspended.
                loaderState.load(item, -1.0, strategyCb).start()
            }
        }
    }

    // 等所有结果
    val results = deferreds.awaitAll()
    // Example: results 1.2 and 3.4 return 3.4, and no filtered items gives an empty list.
    return results
        .maxByOrNull { it }       // 取最大
        ?: 0.0                     // 全空时返回 0
}
