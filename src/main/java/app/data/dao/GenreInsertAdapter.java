package app.data.dao;

import app.media3.GenreModel;

/**
 * Binds a GenreModel in the column order of b(); an id of 0 becomes NULL through nullif.
 * trackCount and albumArt go to track_cnt and album_art.
 */
public final class GenreInsertAdapter extends c4.e_2 {
    @Override
    public final void a(l4.d_2 statement, Object entity) {
        GenreModel genre = (GenreModel) entity;
        statement.c(1, genre.id);
        statement.i(2, genre.title);
        statement.c(3, genre.trackCount);
        statement.i(4, genre.albumArt);
        statement.c(5, genre.status);
        statement.c(6, genre.createData);
        statement.c(7, genre.updateDate);
        statement.i(8, genre.attribute1);
        statement.i(9, genre.attribute2);
        statement.i(10, genre.attribute3);
        statement.i(11, genre.attribute4);
        statement.i(12, genre.attribute5);
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `genres` (`id`,`title`,`track_cnt`,`album_art`,`status`,`create_data`,`update_date`,`attribute1`,`attribute2`,`attribute3`,`attribute4`,`attribute5`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }
}
