package app.data.dao;

import app.common.EntityInsertionAdapter;
import app.db.sqlite.DatabaseCursor;
import app.media3.AlbumModel;

/**
 * Binds one AlbumModel to the 16 placeholders of createQuery. Each bind index must match the
 * position of its column in that column list.
 */
public final class AlbumInsertAdapter extends EntityInsertionAdapter {
    @Override // app.common.EntityInsertionAdapter
    public final void bind(DatabaseCursor databaseCursor, Object obj) {
        AlbumModel albumModel = (AlbumModel) obj;
        // An id of 0 is turned into NULL by nullif in the insert, so the row is stored without an
        // explicit id.
        databaseCursor.bindLong(1, albumModel.id);
        databaseCursor.bindString(2, albumModel.artist);
        databaseCursor.bindString(3, albumModel.title);
        databaseCursor.bindString(4, albumModel.coverArt);
        databaseCursor.bindLong(5, albumModel.year);
        databaseCursor.bindLong(6, albumModel.trackCount);
        databaseCursor.bindLong(7, albumModel.artistId);
        databaseCursor.bindLong(8, albumModel.dateAdded);
        databaseCursor.bindLong(9, albumModel.status);
        databaseCursor.bindLong(10, albumModel.createdDate);
        databaseCursor.bindLong(11, albumModel.updateDate);
        databaseCursor.bindString(12, albumModel.attribute1);
        databaseCursor.bindString(13, albumModel.attribute2);
        databaseCursor.bindString(14, albumModel.attribute3);
        databaseCursor.bindString(15, albumModel.attribute4);
        databaseCursor.bindString(16, albumModel.attribute5);
    }

    @Override // app.common.EntityInsertionAdapter
    public final String createQuery() {
        // INSERT OR REPLACE removes any existing row that conflicts on a unique key, such as the
        // same id, and inserts this one in its place.
        return "INSERT OR REPLACE INTO `albums` (`id`,`artist`,`title`,`cover_art`,`year`,`track_cnt`,`artist_id`,`date_added`,`status`,`create_data`,`update_date`,`attribute1`,`attribute2`,`attribute3`,`attribute4`,`attribute5`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
