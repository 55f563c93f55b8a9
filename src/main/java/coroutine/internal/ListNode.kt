package coroutine.internal

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Node of a lock-free doubly linked list; removal skips removed neighbours and relinks them with a
 * CAS on the next node's prev.
 */
abstract class ListNode<N : ListNode<N>>(prev: N?) {
    // Accessed through nextUpdater by field name
    @Volatile
    private var `_next$volatile`: Any? = null

    // Accessed through prevUpdater by field name
    @Volatile
    private var `_prev$volatile`: Any? = prev

    abstract val isRemoved: Boolean

    @Suppress("UNCHECKED_CAST")
    val next: N?
        get() {
            val next = nextUpdater.get(this)
            // A next link holding RemovedMarker reads as null, the same as the tail.
            if (next === RemovedMarker) return null
            return next as N?
        }

    fun clearPrev() {
        prevUpdater.set(this, null)
    }

    /**
     * Removes this node from the list. Does nothing if node was already removed.
     */
    fun remove() {
        // A null next covers both the tail and an already removed node, so the tail is never
        // unlinked.
        if (next == null) return // was already removed
        removeRetry@ while (true) {
            // find the closest non-removed previous node
            var prev = prevUpdater.get(this) as ListNode<*>?
            while (prev != null && prev.isRemoved)
                prev = prevUpdater.get(prev) as ListNode<*>?
            // find the closest non-removed next node
            var next: ListNode<*> = this.next!!
            while (next.isRemoved)
                next = next.next ?: break
            // try to link them
            while (true) {
                val oldPrev = prevUpdater.get(next)
                // A cleared prev stays null; prev is replaced only where one was set.
                val newPrev = if (oldPrev == null) null else prev
                do {
                    if (prevUpdater.compareAndSet(next, oldPrev, newPrev)) {
                        if (prev != null) nextUpdater.set(prev, next)
                        // If either neighbour was removed while linking, the search restarts so no
                        // removed node stays linked.
                        if (next.isRemoved && next.next != null || prev != null && prev.isRemoved) continue@removeRetry
                        return
                    }
                } while (prevUpdater.get(next) === oldPrev)
            }
        }
    }

    companion object {
        /**
         * These names must match the backing fields exactly, including the $volatile suffix, or
         * creating the updater fails.
         */
        @JvmField
        val nextUpdater = AtomicReferenceFieldUpdater.newUpdater(
            ListNode::class.java, Any::class.java, "_next\$volatile"
        )
        @JvmField
        val prevUpdater = AtomicReferenceFieldUpdater.newUpdater(
            ListNode::class.java, Any::class.java, "_prev\$volatile"
        )
    }
}
