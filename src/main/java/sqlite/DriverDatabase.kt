/*
 * Implements Room's Transactor and RawConnectionAccessor on top of a BundledConnection's
 * SupportSQLiteDatabase. withTransaction and nested transactions both go through runTransaction.
 * It begins a transaction of the requested kind and runs the block in a ConnectionScope. It marks
 * success only if the block returns, and ends the transaction in every case. Statements are
 * prepared through the connection and closed after each use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package sqlite

import androidx.room.TransactionScope
import androidx.room.Transactor
import androidx.room.coroutines.RawConnectionAccessor
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal class DriverDatabase(private val connection: BundledConnection) : Transactor, RawConnectionAccessor {
    override suspend fun <R> withTransaction(type: Transactor.SQLiteTransactionType, function: suspend TransactionScope<R>.() -> R): R {
        return runTransaction(type, function)
    }

    suspend fun <R> runTransaction(
        type: Transactor.SQLiteTransactionType,
        block: suspend TransactionScope<R>.() -> R
    ): R {
        val connFacade = connection.delegate
        connFacade.inTransaction()
        // the transaction mode is chosen by the position of the type
        when (type.ordinal) {
            0 -> connFacade.beginTransactionReadOnly()
            1 -> connFacade.beginTransactionNonExclusive()
            2 -> connFacade.beginTransaction()
            else -> throw NoWhenBranchMatchedException()
        }
        try {
            val scope = ConnectionScope<R>()
            // setTransactionSuccessful runs only when the block returns normally; if it throws,
            // endTransaction in finally ends the unmarked transaction, which rolls it back.
            return scope.block().also {
                connFacade.setTransactionSuccessful()
            }
        } finally {
            connFacade.endTransaction()
            connFacade.inTransaction()
        }
    }

    override val rawConnection: SQLiteConnection
        get() = connection

    override suspend fun inTransaction(): Boolean {
        return connection.delegate.inTransaction()
    }

    override suspend fun <R> usePrepared(sql: String, function: (SQLiteStatement) -> R): R {
        // use closes the statement after function returns or throws, so the statement must not be
        // kept beyond function.
        return connection.prepare(sql).use { statement ->
            function(statement)
        }
    }

    inner class ConnectionScope<T> : TransactionScope<T>, RawConnectionAccessor {
        override suspend fun <R> usePrepared(
            sql: String,
            function: (SQLiteStatement) -> R
        ): R {
            return this@DriverDatabase.usePrepared(sql, function)
        }

        override val rawConnection: SQLiteConnection
            get() = this@DriverDatabase.connection

        // A nested transaction is one more deferred level on the same database.
        override suspend fun <R> withNestedTransaction(block: suspend TransactionScope<R>.() -> R): R {
            // Each nested call gets its own ConnectionScope and its own begin and end pair.
            return this@DriverDatabase.runTransaction(Transactor.SQLiteTransactionType.DEFERRED, block)
        }

        override suspend fun rollback(result: T): Nothing {
            // Any rollback call throws, so a block can abort its transaction only by throwing,
            // which leaves it unmarked.
            throw UnsupportedOperationException("Rollback is not supported on this connection")
        }
    }
}
