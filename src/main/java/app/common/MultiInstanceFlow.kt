/*
 * Narrows a stream of changed table-name sets to the names this flow watches. collect wraps the
 * downstream collector in MultiInstanceCollector, which compares each watched name with every
 * changed name, ignoring case, and emits the watched spelling. Sets with no match produce no
 * emission.
 */
package app.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// For each set of invalidated tables, emits the watched table names found in it; empty results are skipped.
class MultiInstanceFlow(val upstream: Flow<Set<String>>, val tableNames: Array<out String>) : Flow<Set<String>> {
    class MultiInstanceCollector<T>(val collector: FlowCollector<Set<String>>, val tableNames: Array<out String>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val changedTables = value as Set<String>
            val tables = buildSet {
                for (tableName in tableNames) {
                    for (changedTable in changedTables) {
                        // Example: watched ["Song"] with changed {"song", "album"} emits {"Song"}.
                        if (tableName.equals(changedTable, ignoreCase = true)) add(tableName)
                    }
                }
            }.takeIf { it.isNotEmpty() }
            if (tables != null) collector.emit(tables)
        }
    }

    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        upstream.collect(MultiInstanceCollector(collector, tableNames))
    }
}
