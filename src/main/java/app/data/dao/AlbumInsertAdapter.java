/*
 * Binds an AlbumModel to the 16 placeholders of an INSERT OR REPLACE into albums, for use by the
 * insert methods of AlbumDaoImpl.
 */
package app.data.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import app.media3.AlbumModel;

public final class AlbumInsertAdapter extends EntityInsertAdapter {
    @Override // app.common.EntityInsertionAdapter
    public final void bind(SQLiteStatement databaseCursor, Object obj) {
        AlbumModel albumModel = (AlbumModel) obj;
        // Bind positions follow the column list in createQuery one for one, so adding or moving a
        // column means changing both places in the same order.
        databaseCursor.bindLong(1, albumModel.id);
        databaseCursor.bindText(2, albumModel.artist);
        databaseCursor.bindText(3, albumModel.title);
        databaseCursor.bindText(4, albumModel.coverArt);
        databaseCursor.bindLong(5, albumModel.year);
        databaseCursor.bindLong(6, albumModel.trackCnt);
        databaseCursor.bindLong(7, albumModel.artistId);
        databaseCursor.bindLong(8, albumModel.dateAdded);
        databaseCursor.bindLong(9, albumModel.status);
        databaseCursor.bindLong(10, albumModel.createData);
        databaseCursor.bindLong(11, albumModel.updateDate);
        databaseCursor.bindText(12, albumModel.attribute1);
        databaseCursor.bindText(13, albumModel.attribute2);
        databaseCursor.bindText(14, albumModel.attribute3);
        databaseCursor.bindText(15, albumModel.attribute4);
        databaseCursor.bindText(16, albumModel.attribute5);
    }

    @Override // app.common.EntityInsertionAdapter
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, leaving the key for the database to assign,
        // while OR REPLACE lets a row that collides with an existing key or unique value replace
        // the old row.
        return "INSERT OR REPLACE INTO `albums` (`id`,`artist`,`title`,`cover_art`,`year`,`track_cnt`,`artist_id`,`date_added`,`status`,`create_data`,`update_date`,`attribute1`,`attribute2`,`attribute3`,`attribute4`,`attribute5`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
