/*
 * Base for inserting entities through an SQLite connection. Subclasses give the INSERT text and
 * bind one entity's fields, while this class prepares, steps and closes the statements. insertAll
 * reuses one statement for many rows. insertAndReturnId inserts one row, then asks the connection
 * for changes() and last_insert_rowid().
 */
package app.common;

import java.util.Iterator;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
public abstract class EntityInsertionAdapter {
    public abstract void bind(@NotNull SQLiteStatement statement, Object entity);

    @NotNull
    public abstract String createQuery();

    public void insertAll(@NotNull SQLiteConnection connection, Iterable entities) {
        if(entities == null) {
            return;
        }

        // One prepared statement serves all entities; bind, step, then reset readies it for the
        // next row's values.
        SQLiteStatement statement = connection.prepare(this.createQuery());
        try {
            Iterator<?> iterator = entities.iterator();
            while(iterator.hasNext()) {
                Object entity = iterator.next();
                // Null entities are skipped; a null iterable returns before any statement is
                // prepared.
                if(entity == null) {
                    continue;
                }

                this.bind(statement, entity);
                statement.step();
                statement.reset();
            }

            Unit unit = Unit.INSTANCE;
        }
        catch(Throwable e) {
            // Closing with the pending exception keeps it as the one rethrown, with any close
            // failure attached as suppressed.
            try {
                throw e;
            }
            finally {
                kotlin.jdk7.AutoCloseableKt.closeFinally(statement, e);
            }
        }

        kotlin.jdk7.AutoCloseableKt.closeFinally(statement, null);
    }

    public long insertAndReturnId(@NotNull SQLiteConnection connection, Object entity) {
        long rowId = -1;
        if(entity == null) {
            return rowId;
        }

        // changes starts at -1 and is copied into result before the query runs, so result stays -1
        // unless a row id is fetched.
        long changes = -1;
        SQLiteStatement statement = connection.prepare(this.createQuery());
        try {
            this.bind(statement, entity);
            statement.step();
        }
        catch(Throwable e) {
            try {
                throw e;
            }
            finally {
                kotlin.jdk7.AutoCloseableKt.closeFinally(statement, e);
            }
        }

        kotlin.jdk7.AutoCloseableKt.closeFinally(statement, null);
        long result = changes;
        SQLiteStatement changesStatement = connection.prepare("SELECT changes()");
        try {
            changesStatement.step();
            changes = changesStatement.getLong(0);
        }
        catch(Throwable e) {
            try {
                throw e;
            }
            finally {
                kotlin.jdk7.AutoCloseableKt.closeFinally(changesStatement, e);
            }
        }

        kotlin.jdk7.AutoCloseableKt.closeFinally(changesStatement, null);
        // Only look up the row id when the insert actually changed a row.
        if(((int)changes) != 0) {
            SQLiteStatement rowIdStatement = connection.prepare("SELECT last_insert_rowid()");
            try {
                rowIdStatement.step();
                // Example: an insert that adds one row gives changes() 1, and a new row id such as
                // 42 becomes the result; an insert that changes nothing leaves -1.
                rowId = rowIdStatement.getLong(0);
            }
            catch(Throwable e) {
                try {
                    throw e;
                }
                finally {
                    kotlin.jdk7.AutoCloseableKt.closeFinally(rowIdStatement, e);
                }
            }

            kotlin.jdk7.AutoCloseableKt.closeFinally(rowIdStatement, null);
            result = rowId;
        }

        return result;
    }
}
