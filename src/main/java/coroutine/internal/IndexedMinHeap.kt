/*
 * Array-backed binary min-heap whose nodes store their own slot index and owning heap, so a node
 * can be removed by position without a search. insert appends at the end and sifts up. removeAt
 * moves the last node into the gap and sifts it up or down. swap keeps each node's stored index
 * equal to its slot. The size is read and written through sizeUpdater in separate get and set
 * steps, so concurrent changes need outside locking.
 */
package coroutine.internal

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Class for array-based int-indexed min-heap.
 */
open class IndexedMinHeap<T> where T : IndexedNode, T : Comparable<T> {
    // Accessed through sizeUpdater by field name
    @Volatile
    private var `_size$volatile`: Int = 0

    @JvmField
    var array: Array<T?>? = null

    /**
     * Sets the node's heap before placing it; its index is updated by every swap during sifting.
     */
    @Suppress("UNCHECKED_CAST")
    fun insert(node: T) {
        node.heap = this
        var array = this.array as Array<IndexedNode?>?

        // create or resize if necessary
        if (array == null) {
            array = arrayOfNulls<IndexedNode>(4)
            this.array = array as Array<T?>
        } else if (sizeUpdater.get(this) >= array.size) {
            array = array.copyOf(sizeUpdater.get(this) * 2)
            this.array = array as Array<T?>
        }

        val size = sizeUpdater.get(this)
        sizeUpdater.set(this, size + 1)
        array[size] = node
        node.setIndex(size)
        siftUp(size)
    }

    /**
     * Removes node at index and marks it as removed from this heap.
     */
    fun removeAt(index: Int): T {
        val array: Array<T?> = this.array!!
        sizeUpdater.set(this, sizeUpdater.get(this) - 1)
        if (index < sizeUpdater.get(this)) {
            swap(index, sizeUpdater.get(this))
            var i = index

            val parent = (i - 1) / 2
            if (i > 0 && array[i]!! < array[parent]!!) {
                swap(i, parent)
                siftUp(parent)
            } else {
                while (true) {
                    val left = i * 2 + 1
                    if (left >= sizeUpdater.get(this)) break // beyond tree bounds
                    val current = this.array!!
                    val right = left + 1
                    val child =
                        if (right < sizeUpdater.get(this) && current[right]!! < current[left]!!) right else left
                    if (current[i]!! <= current[child]!!) break // smaller than both children, can stop now
                    swap(i, child)
                    i = child
                }
            }
        }
        // The removed node now sits in the old last slot; it is detached and its slot nulled.
        val last = array[sizeUpdater.get(this)]!!
        last.heap = null
        last.setIndex(-1)
        array[sizeUpdater.get(this)] = null

        return last
    }

    fun siftUp(index: Int) {
        var i = index
        while (i > 0) {
            val array = this.array!!
            val parent = (i - 1) / 2
            // Stops at an equal parent, so equal keys are never swapped upward.
            if (array[parent]!! <= array[i]!!) return
            swap(i, parent)
            i = parent
        }
    }

    /**
     * Swap positions i and j.
     */
    fun swap(i: Int, j: Int) {
        val array = this.array!!
        val nodeJ = array[j]!!
        val nodeI = array[i]!!
        array[i] = nodeJ
        array[j] = nodeI
        nodeJ.setIndex(i)
        nodeI.setIndex(j)
    }

    companion object {
        /**
         * The name must match the volatile field, or newUpdater fails when the class initializes.
         */
        @JvmField
        val sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(IndexedMinHeap::class.java, "_size\$volatile")
    }
}
