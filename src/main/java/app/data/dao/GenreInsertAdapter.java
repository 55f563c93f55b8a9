/*
 * Maps a GenreModel onto the twelve placeholders of an INSERT OR REPLACE into genres, binding
 * fields strictly by position in the column order that createQuery lists.
 */
package app.data.dao;

import app.media3.GenreModel;

public final class GenreInsertAdapter extends androidx.room.EntityInsertAdapter {
    @Override
    protected final void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
        GenreModel genre = (GenreModel) entity;
        // The statement wraps this value in nullif(?, 0), so an id of 0 reaches SQLite as NULL and
        // a key is assigned rather than row 0 being written; a nonzero id that matches a stored
        // row replaces it.
        statement.bindLong(1, genre.id);
        statement.bindText(2, genre.title);
        statement.bindLong(3, genre.trackCnt);
        statement.bindText(4, genre.albumArt);
        statement.bindLong(5, genre.status);
        statement.bindLong(6, genre.createData);
        statement.bindLong(7, genre.updateDate);
        statement.bindText(8, genre.attribute1);
        statement.bindText(9, genre.attribute2);
        statement.bindText(10, genre.attribute3);
        statement.bindText(11, genre.attribute4);
        statement.bindText(12, genre.attribute5);
    }

    @Override
    protected final String createQuery() {
        return "INSERT OR REPLACE INTO `genres` (`id`,`title`,`track_cnt`,`album_art`,`status`,`create_data`,`update_date`,`attribute1`,`attribute2`,`attribute3`,`attribute4`,`attribute5`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }
}
