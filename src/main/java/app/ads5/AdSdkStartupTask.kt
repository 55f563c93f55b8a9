/*
 * Performs one of three startup actions chosen by kind, either directly through run or as a
 * coroutine body. Kind 0 marks a ReadyFlagHolder's delegate ready, and kind 1 adds an ad's tag to
 * AdCache.entries. Any other kind initializes MobileAds and reports the result to an
 * InitCallbackAdapter. target must be the type that kind expects, or the cast throws.
 */
package app.ads5

import cache.AdCache
import cache.CachedAd
import com.google.android.gms.ads.MobileAds
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AdSdkStartupTask(
    private val target: Any,
    continuation: Continuation<*>?,
    private val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** The coroutine body its callers launch: runs the task on the launching dispatcher. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        run()
        // The work runs synchronously, so this body never suspends and its continuation goes
        // unused.
        return Unit
    }

    fun run() {
        when (kind) {
            0 -> {
                val warmRunnable = target as ReadyFlagHolder
                warmRunnable.delegate.setReady(true)
            }
            // Registers the ad's tag in the shared cache list if it is not there yet.
            1 -> (target as ImpressionTracker).loadListener?.let { warmupTarget ->
                val entries = AdCache.entries
                // Matching on the debug tag keeps one entry per tag; a null loadListener skips
                // this branch.
                val existing = entries.firstOrNull { it.key == warmupTarget.ad.getDebugTag() }
                if (existing == null) {
                    val debugTag = warmupTarget.ad.getDebugTag()
                    val entry = CachedAd()
                    entry.key = debugTag
                    entry.timestamp = System.currentTimeMillis()
                    entry.payload = null
                    entries.add(entry)
                    warmupTarget.ad.getDebugTag()
                }
            }
            else -> {
                val notifier = (target as InitCallbackAdapter)
                try {
                    val context = com.blankj.utilcode.util.Utils.getApp()
                    if (context != null) {
                        MobileAds.initialize(context)
                        notifier.onInitSuccess()
                    } else {
                        notifier.onInitFailed("init error by context is null")
                    }
                } catch (t: Throwable) {
                    // Any throw from the context lookup or initialize becomes a failure report
                    // carrying its message, which can be null.
                    notifier.onInitFailed(t.message)
                }
            }
        }
    }
}
