package app.data.dao;

import java.util.List;

import app.media3.GenreModel;

import tasks.InsertCallback;

import org.jetbrains.annotations.NotNull;

public final class GenreDaoImpl implements GenreDao {
    @NotNull
    public final c4.x_2 __db;
    @NotNull
    public final GenreInsertAdapter __insertAdapterOfGenreModel;

    public GenreDaoImpl(@NotNull c4.x_2 __db) {
        this.__db = __db;
        this.__insertAdapterOfGenreModel = new GenreInsertAdapter();
    }

    @Override
    public final long insert(@NotNull GenreModel genre) {
        // The write result arrives as a Number and is narrowed to long. It uses the write flag
        // pair false, true.
        return ((Number)i4.b_2.c(this.__db, false, true, new InsertCallback(2, this, genre))).longValue();
    }

    @Override
    @NotNull
    public final List<GenreModel> getAll() {
        return (List)i4.b_2.c(this.__db, true, false, new DaoQueryFunction(0));
    }
}
