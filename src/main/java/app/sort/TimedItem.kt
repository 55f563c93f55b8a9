package app.sort

/** An item with an optional time (milliseconds), ordered by [NullsFirstLongComparator]. */
interface TimedItem {
    val time: Long?
}
