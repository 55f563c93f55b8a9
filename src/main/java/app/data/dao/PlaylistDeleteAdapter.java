package app.data.dao;

import app.common.EntityInsertionAdapter;
import app.media3.PlayListModel;
import l4.DatabaseCursor;

public final class PlaylistDeleteAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // Only the id is used, and an unknown id deletes nothing.
        return "DELETE FROM `playlists` WHERE `id` = ?";
    }

    @Override
    public final void bind(final DatabaseCursor databaseCursor, final Object obj) {
        final PlayListModel playListModel = (PlayListModel) obj;
        databaseCursor.bindLong(1, playListModel.id);
    }
}
