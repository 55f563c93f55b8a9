package coroutine.internal

/**
 * Stored as a node's next link once the list is closed after it; ListNode.next reads it as null.
 */
object RemovedMarker {
    override fun toString(): String = "CLOSED"
}
