package coroutine.internal

/**
 * A node of an IndexedMinHeap: it knows the heap holding it (null once removed) and is told its
 * slot whenever it moves; -1 means it is in no heap.
 */
interface IndexedNode {
    var heap: IndexedMinHeap<*>?

    fun setIndex(index: Int)
}
