/*
 * Computes the placement's cache key on the caller's dispatcher, then switches to the main thread
 * and passes the key through CacheWriteCoroutine to owner.loadAdInternal.
 */
package app.ads5

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PageCacheLoadTask(
    private val context: Context,
    private val placementKey: String,
    private val owner: TradPlusRewardedAdapter,
    private val extras: HashMap<String, Any?>,
) {

    suspend fun run() {
        val cacheKey = CacheUtils.getCacheKey(context, placementKey)
        withContext(Dispatchers.Main) {
            CacheWriteCoroutine(owner, placementKey, extras, cacheKey).run()
        }
    }
}
