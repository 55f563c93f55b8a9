/*
 * Takes a name, a Function1 block and a Continuation, and returns an Object in
 * continuation-passing style.
 */
package app.common;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface TransactionRunner {
    Object runInTransaction(@NotNull String name, @NotNull Function1 block, @NotNull Continuation continuation);
}
