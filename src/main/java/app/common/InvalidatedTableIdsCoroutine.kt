package app.common

import android.database.SQLException

// Reads the invalidated table ids in an immediate transaction; an empty set means there is nothing to report.
class InvalidatedTableIdsCoroutine(
    val tracker: TriggerInvalidationTracker,
) : suspend (TransactionRunner) -> Set<Int> {
    override suspend fun invoke(db: TransactionRunner): Set<Int> {
        // Skips the read while a transaction is already open, so callers see no invalidated tables
        // instead of a nested transaction.
        if (db.inTransaction()) {
            return emptySet()
        }
        return try {
            db.withTransaction(TransactionRunner.TransactionMode.IMMEDIATE) { transaction ->
                tracker.collectInvalidatedTableIds(transaction)
            }
        } catch (ex: SQLException) {
            // An SQL failure is reported as no invalidations.
            emptySet()
        }
    }
}
