/*
 * Rewrites an existing playlists row from a PlayListModel with UPDATE OR ABORT, setting all twelve
 * columns and matching the row by id.
 */
package app.data.dao;

import androidx.room.EntityInsertAdapter;
import app.media3.PlayListModel;
import androidx.sqlite.SQLiteStatement;
public final class PlaylistUpdateAdapter extends EntityInsertAdapter {
    @Override
    public final String createQuery() {
        // OR ABORT undoes this statement's change and raises an error when it breaks a constraint.
        return "UPDATE OR ABORT `playlists` SET `id` = ?,`title` = ?,`status` = ?,`cover_art` = ?,`manual_update_cover` = ?,`create_data` = ?,`update_date` = ?,`attribute1` = ?,`attribute2` = ?,`attribute3` = ?,`attribute4` = ?,`attribute5` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(final SQLiteStatement databaseCursor, final Object obj) {
        final PlayListModel playListModel = (PlayListModel) obj;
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
        // The id is bound twice: at 1 as the new value of id and at 13 in the WHERE clause, so the
        // row is matched and rewritten under the same id. A model with no stored row updates
        // nothing.
        databaseCursor.bindLong(13, playListModel.id);
    }
}
