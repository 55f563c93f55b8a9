package vj

/** List helpers for the library's bulk database writes. */
object CollectionUtils2 {

    /** Largest number of ids one SQL `IN (...)` list takes (SQLite's variable limit). */
    const val CHUNK_SIZE = 999

    /** Runs [block] on consecutive pieces of [items] of at most [CHUNK_SIZE] elements, in order. */
    fun <T> forEachChunk(items: List<T>, block: (List<T>) -> Unit) {
        for (chunk in items.chunked(CHUNK_SIZE)) {
            block(chunk)
        }
    }
}
