/*
 * Writes a PlayListModel into playlists with INSERT OR REPLACE, binding its twelve fields in
 * column order.
 */
package app.data.dao;

import androidx.room.EntityInsertAdapter;
import app.media3.PlayListModel;
import androidx.sqlite.SQLiteStatement;
public final class PlaylistInsertAdapter extends EntityInsertAdapter {
    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, so a model with id 0 is not stored under key 0. OR
        // REPLACE makes a row that clashes on a unique key, such as an existing id, get replaced
        // instead of failing.
        return "INSERT OR REPLACE INTO `playlists` (`id`,`title`,`status`,`cover_art`,`manual_update_cover`,`create_data`,`update_date`,`attribute1`,`attribute2`,`attribute3`,`attribute4`,`attribute5`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SQLiteStatement databaseCursor, final Object obj) {
        final PlayListModel playListModel = (PlayListModel) obj;
        // Placeholder numbers start at 1 and must match the order of the column list in
        // createQuery.
        databaseCursor.bindLong(1, playListModel.id);
        databaseCursor.bindText(2, playListModel.title);
        databaseCursor.bindLong(3, playListModel.status);
        databaseCursor.bindText(4, playListModel.coverArt);
        databaseCursor.bindLong(5, playListModel.manualUpdateCover);
        databaseCursor.bindLong(6, playListModel.createData);
        databaseCursor.bindLong(7, playListModel.updateDate);
        databaseCursor.bindText(8, playListModel.attribute1);
        databaseCursor.bindText(9, playListModel.attribute2);
        databaseCursor.bindText(10, playListModel.attribute3);
        databaseCursor.bindText(11, playListModel.attribute4);
        databaseCursor.bindText(12, playListModel.attribute5);
    }
}
