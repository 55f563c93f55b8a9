/*
 * Supplies a SupportSQLiteOpenHelper each time query() is called.
 */
package app.common;

import org.jetbrains.annotations.NotNull;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface QueryProvider {
    @NotNull
    SupportSQLiteOpenHelper query();
}
