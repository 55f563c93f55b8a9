/*
 * Runs one write statement per entity on a shared statement. A subclass binds the entity, the
 * statement executes, and release runs in finally so the shared statement is freed even if bind or
 * execute throws.
 */
package app.common;

import org.jetbrains.annotations.NotNull;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class SharedEntityAdapter<T> extends SharedSQLiteStatement {
    public abstract void bind(@NotNull SupportSQLiteStatement statement, T entity);

    public SharedEntityAdapter(RoomDatabase roomHelper) {
        super(roomHelper);
    }

    public final void executeWith(T entity) {
        SupportSQLiteStatement statement = this.acquire();
        try {
            this.bind(statement, entity);
            statement.execute();
        }
        finally {
            this.release(statement);
        }

    }
}
