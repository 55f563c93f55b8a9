/*
 * Orders items with a null time first, then non-null times from latest to earliest; two nulls
 * compare equal.
 */
package app.sort

class NullsFirstLongComparator : Comparator<TimedItem> {
    override fun compare(p1: TimedItem, p2: TimedItem): Int {
        val a = p1.time
        if (a != null) {
            val b = p2.time
            if (b != null) {
                return b.compareTo(a)
            }
            return 1
        }
        return if (p2.time == null) 0 else -1
    }
}
