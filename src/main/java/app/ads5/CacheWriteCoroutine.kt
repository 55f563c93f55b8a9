/*
 * Defers one owner.loadAdInternal call, passing cacheKey as its second argument.
 */
package app.ads5

class CacheWriteCoroutine(
    private val owner: TradPlusRewardedAdapter,
    private val placementKey: String,
    private val extras: HashMap<String, Any?>,
    private val cacheKey: String,
) {

    fun run() {
        owner.loadAdInternal(placementKey, cacheKey, extras)
    }
}
