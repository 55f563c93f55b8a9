package app.data.dao;

import model.PlaylistTrackEntity;

public final class PlaylistTrackUpsertAdapter extends androidx.room.EntityInsertAdapter {
    @Override
    protected final void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
        // This uses the same eleven-value order as the insert adapter, and both must match the
        // column list in b().
        PlaylistTrackEntity track = (PlaylistTrackEntity) entity;
        Long id = track.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
        statement.bindLong(2, track.trackId);
        statement.bindLong(3, track.playlistId);
        statement.bindLong(4, track.status);
        statement.bindLong(5, track.createDate);
        statement.bindLong(6, track.updateDate);
        statement.bindText(7, track.attribute1);
        statement.bindText(8, track.attribute2);
        statement.bindText(9, track.attribute3);
        statement.bindText(10, track.attribute4);
        statement.bindText(11, track.attribute5);
    }

    @Override
    protected final String createQuery() {
        // OR REPLACE deletes a clashing row and writes this one, so a set id overwrites the row
        // that has it.
        return "INSERT OR REPLACE INTO `trackPlayList` (`id`,`track_id`,`playlists_id`,`status`,`create_data`,`update_date`,`attribute1`,`attribute2`,`attribute3`,`attribute4`,`attribute5`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }
}
