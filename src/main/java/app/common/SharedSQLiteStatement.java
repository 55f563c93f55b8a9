/*
 * Shares one lazily compiled statement among callers of a Room database, guarded by an inUse flag.
 * Callers must pair each acquire with release, and only releasing the cached statement clears the
 * flag.
 */
package app.common;

import app.tasks.TaskFunction;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class SharedSQLiteStatement {
    @NotNull
    public final AtomicBoolean inUse;
    @NotNull
    public final Lazy stmt;
    @NotNull
    public final RoomDatabase database;

    public SharedSQLiteStatement(@NotNull RoomDatabase database) {
        super();
        this.database = database;
        this.inUse = new AtomicBoolean(false);
        // The cached statement is built by TaskFunction on the first getValue, not at
        // construction.
        this.stmt = LazyKt.lazy(new TaskFunction(this, 1));
    }

    // Hands out the cached statement once at a time; concurrent callers get a fresh one.
    @NotNull
    public final SupportSQLiteStatement acquire() {
        RoomDatabase database = this.database;
        database.assertNotMainThread();
        SupportSQLiteStatement statement;
        if(this.inUse.compareAndSet(false, true)) {
            statement = (SupportSQLiteStatement) this.stmt.getValue();
        }
        else {
            // This fresh statement is compiled on the writable database; release ignores it
            // because it is not the cached one.
            String sql = this.createQuery();
            database.assertNotMainThread();
            database.assertNotSuspendingTransaction();
            statement = database.getOpenHelper().getWritableDatabase().compileStatement(sql);
        }

        return statement;
    }

    @NotNull
    public abstract String createQuery();

    public final void release(@NotNull SupportSQLiteStatement statement) {
        // Comparison is by identity; getValue builds the cached statement here if it was never
        // built.
        if(statement == (SupportSQLiteStatement) this.stmt.getValue()) {
            this.inUse.set(false);
        }
    }
}
