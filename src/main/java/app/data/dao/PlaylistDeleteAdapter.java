/*
 * Gives Room's insert-adapter machinery a DELETE statement, so each model passed to its insert
 * deletes the playlists row with that model's id, the only value bound.
 */
package app.data.dao;

import androidx.room.EntityInsertAdapter;
import app.media3.PlayListModel;
import androidx.sqlite.SQLiteStatement;
public final class PlaylistDeleteAdapter extends EntityInsertAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `playlists` WHERE `id` = ?";
    }

    @Override
    public final void bind(final SQLiteStatement databaseCursor, final Object obj) {
        final PlayListModel playListModel = (PlayListModel) obj;
        databaseCursor.bindLong(1, playListModel.id);
    }
}
