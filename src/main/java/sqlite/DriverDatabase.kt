package sqlite

import app.common.i0_2
import app.common.j0
import e4.u_2

internal class DriverDatabase(private val connection: BundledConnection) : j0, u_2 {
    override suspend fun <R> b(type: j0.a_2, function: suspend i0_2<R>.() -> R): R {
        return runTransaction(type, function)
    }

    suspend fun <R> runTransaction(
        type: j0.a_2,
        block: suspend i0_2<R>.() -> R
    ): R {
        val connFacade = connection.delegate
        connFacade.j0()
        // the transaction mode is chosen by the position of the type
        when (type.ordinal) {
            0 -> connFacade.V()
            1 -> connFacade.I()
            2 -> connFacade.B()
            else -> throw NoWhenBranchMatchedException()
        }
        try {
            val scope = ConnectionScope<R>()
            return scope.block().also {
                // Runs only if the block returns normally; a throw skips it and goes straight to
                // K.
                connFacade.H()
            }
        } finally {
            // Runs on success and on failure alike.
            connFacade.K()
            connFacade.j0()
        }
    }

    override fun d(): l4.b_2 {
        return connection
    }

    override suspend fun c(): Boolean {
        return connection.delegate.j0()
    }

    override suspend fun <R> a(sql: String, function: (BundledStatement) -> R): R {
        // The statement is closed after function returns, even when it throws.
        return connection.u0(sql).use { statement ->
            function(statement)
        }
    }

    inner class ConnectionScope<T> : i0_2<T>, u_2 {
        override suspend fun <R> a(
            sql: String,
            function: (BundledStatement) -> R
        ): R {
            // Statements in a transaction go through the same connection as outside it.
            return this@DriverDatabase.a(sql, function)
        }

        override fun d(): l4.b_2 {
            return this@DriverDatabase.connection
        }
    }
}
