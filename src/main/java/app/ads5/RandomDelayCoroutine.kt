package app.ads5

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The hourly refresh of an expired ad config. It runs at minute 0 on every device, so each one
 * first waits a random part of ten minutes before fetching, which spreads the requests.
 */
internal suspend fun refreshAfterRandomDelay(loader: AdConfigLoader, context: Context) {
    delay(Random.nextLong(0L, 10 * 60 * 1000L))
    loader.fetchRemoteConfig(context, false)
}

/** The refresh as a coroutine body, for Kotlin callers (AdConfigLoader.loadAndNotify). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun RandomDelayCoroutine(
    loader: AdConfigLoader,
    context: Context,
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = { refreshAfterRandomDelay(loader, context) }

/** The same refresh as a coroutine body Java can launch (AdConfigHolder.getCachedAd). */
class ConfigRefreshJob(
    private val loader: AdConfigLoader,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        val body: suspend () -> Unit = { refreshAfterRandomDelay(loader, context) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
