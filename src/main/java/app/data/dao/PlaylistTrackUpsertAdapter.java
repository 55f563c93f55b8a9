/*
 * Binds a SongRecord exactly as PlaylistTrackInsertAdapter does, but with INSERT OR REPLACE, so a
 * row that conflicts on a unique constraint is deleted and the new one is written in its place.
 * PlaylistTrackDao uses it for the batch in insertAll.
 */
package app.data.dao;

import app.media3.SongRecord;

public final class PlaylistTrackUpsertAdapter extends androidx.room.EntityInsertAdapter {
    @Override
    protected final void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
        SongRecord track = (SongRecord) entity;
        Long id = track.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
        // Binding order must stay in step with the column list in createQuery. Swapping two binds
        // of the same type would write values into the wrong columns with no error.
        statement.bindLong(2, track.songId);
        statement.bindLong(3, track.playlistId);
        statement.bindLong(4, track.state);
        statement.bindLong(5, track.addedAtEpochMs);
        statement.bindLong(6, track.updatedAtEpochMs);
        statement.bindText(7, track.title);
        statement.bindText(8, track.artist);
        statement.bindText(9, track.album);
        statement.bindText(10, track.trackUri);
        statement.bindText(11, track.albumArtUri);
    }

    @Override
    protected final String createQuery() {
        return "INSERT OR REPLACE INTO `trackPlayList` (`id`,`track_id`,`playlists_id`,`status`,`create_data`,`update_date`,`attribute1`,`attribute2`,`attribute3`,`attribute4`,`attribute5`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }
}
