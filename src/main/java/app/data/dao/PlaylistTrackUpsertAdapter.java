package app.data.dao;

import model.PlaylistTrackEntity;

public final class PlaylistTrackUpsertAdapter extends c4.e_2 {
    @Override
    public final void a(l4.d_2 statement, Object entity) {
        // This uses the same eleven-value order as the insert adapter, and both must match the
        // column list in b().
        PlaylistTrackEntity track = (PlaylistTrackEntity) entity;
        Long id = track.id;
        if (id == null) {
            statement.g(1);
        } else {
            statement.c(1, id);
        }
        statement.c(2, track.trackId);
        statement.c(3, track.playlistId);
        statement.c(4, track.status);
        statement.c(5, track.createDate);
        statement.c(6, track.updateDate);
        statement.i(7, track.attribute1);
        statement.i(8, track.attribute2);
        statement.i(9, track.attribute3);
        statement.i(10, track.attribute4);
        statement.i(11, track.attribute5);
    }

    @Override
    public final String b() {
        // OR REPLACE deletes a clashing row and writes this one, so a set id overwrites the row
        // that has it.
        return "INSERT OR REPLACE INTO `trackPlayList` (`id`,`track_id`,`playlists_id`,`status`,`create_data`,`update_date`,`attribute1`,`attribute2`,`attribute3`,`attribute4`,`attribute5`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }
}
