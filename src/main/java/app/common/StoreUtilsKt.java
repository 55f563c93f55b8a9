/*
 * Runs a SQL statement inside a transaction through the given runner, stepping it once with
 * RowMapper1(0), and reports only completion to the coroutine caller.
 */
package app.common;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class StoreUtilsKt {

    public static final Object transact(
            @NotNull TransactionRunner transactionRunner,
            @NotNull String sql,
            @NotNull Continuation continuation) {
        Object result =
                transactionRunner.runInTransaction(sql, new RowMapper1(0), continuation);
        // The suspension marker passes through unchanged so the caller suspends; a finished
        // Boolean result is dropped and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
