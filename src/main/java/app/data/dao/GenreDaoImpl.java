/*
 * Reads and writes genre rows through Room. insert runs the insert adapter inside a writable
 * transaction and returns the new row id. getAll hands a LibraryQuery of mode 0 to a read-only
 * DBUtil.performBlocking call that runs without a transaction.
 */
package app.data.dao;

import java.util.List;

import app.media3.GenreModel;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class GenreDaoImpl implements GenreDao {
    @NotNull
    public final androidx.room.RoomDatabase __db;
    @NotNull
    public final GenreInsertAdapter __insertAdapterOfGenreModel;

    public GenreDaoImpl(@NotNull androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfGenreModel = new GenreInsertAdapter();
    }

    @Override
    public final long insert(@NotNull GenreModel genre) {
        // insertAndReturnId yields the SQLite rowid of the row it wrote; it comes back boxed and
        // is unwrapped through Number.
        return ((Number)androidx.room.util.DBUtil.performBlocking(this.__db, false, true, (Function1) connection -> this.__insertAdapterOfGenreModel.insertAndReturnId((SQLiteConnection) connection, genre))).longValue();
    }

    @Override
    @NotNull
    public final List<GenreModel> getAll() {
        return (List)androidx.room.util.DBUtil.performBlocking(this.__db, true, false, new LibraryQuery(0));
    }
}
