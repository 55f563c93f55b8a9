package app.data.dao;

import java.util.List;

import app.media3.GenreModel;

import tasks.InsertCallback;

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
        // The write result arrives as a Number and is narrowed to long. It uses the write flag
        // pair false, true.
        return ((Number)androidx.room.util.DBUtil.performBlocking(this.__db, false, true, new InsertCallback(2, this, genre))).longValue();
    }

    @Override
    @NotNull
    public final List<GenreModel> getAll() {
        return (List)androidx.room.util.DBUtil.performBlocking(this.__db, true, false, new DaoQueryFunction(0));
    }
}
