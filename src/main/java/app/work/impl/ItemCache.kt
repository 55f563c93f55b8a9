/*
 * Holds one ItemEntry per CacheKey in insertion order, creates entries on demand, and removes them
 * one at a time or by workSpecId.
 */
package app.work.impl

import java.util.LinkedHashMap
import androidx.work.impl.model.WorkGenerationalId as CacheKey
import androidx.work.impl.StartStopToken as ItemEntry

class ItemCache {
    val items = LinkedHashMap<CacheKey, ItemEntry>()

    fun removeByTag(tag: String): List<ItemEntry> {
        // Matches are copied before removal so the map is not changed while being filtered, and
        // the result keeps insertion order.
        val result = items.filter { (k, _) -> k.workSpecId == tag }.toMutableMap()
        result.forEach { items.remove(it.key) }
        return result.values.toList()
    }

    fun remove(key: CacheKey): ItemEntry? {
        return items.remove(key)
    }

    fun getOrCreate(key: CacheKey): ItemEntry {
        return items.getOrPut(key) { ItemEntry(key) }
    }
}
