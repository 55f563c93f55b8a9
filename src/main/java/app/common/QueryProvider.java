package app.common;

import org.jetbrains.annotations.NotNull;

import sqlite.SqlOpenHelper;

/**
 * Implementations return the SqlOpenHelper. The result is declared non-null.
 */
public interface QueryProvider {
    @NotNull
    SqlOpenHelper query();
}
