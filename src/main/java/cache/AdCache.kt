package cache

/**
 * Process-wide list of the ads registered for load-time reporting, one [CachedAd] per debug tag.
 */
object AdCache {
    @JvmField
    val entries: MutableList<CachedAd> = ArrayList()
}
