package app.data.dao;

import app.media3.TrackModel;

/**
 * Binds a TrackModel to the tracks INSERT OR REPLACE statement. Bind index n must match the n-th
 * column in b(), so inserting a column means renumbering every later bind.
 */
public final class TrackInsertAdapter extends c4.e_2 {
    // INSERT OR REPLACE INTO `tracks` (`id`,`media_store_id`,`title`,`artist`,`path`,`duration`,`album`,`genre`,`cover_art`,`track_id`,`disc_number`,`folder_name`,`album_id`,`artist_id`,`genre_id`,`year`,`size`,`date_added`,`order_in_playlist`,`flags`,`coverStatus`,`status`,`create_data`,`update_date`,`attribute1`,`attribute2`,`attribute3`,`attribute4`,`attribute5`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)

    @Override
    public final void a(l4.d_2 dbCursor, Object entity) {
        TrackModel track = (TrackModel) entity;
        // nullif turns an id of 0 into NULL, so a model with id 0 is not written under key 0.
        dbCursor.c(1,track.id);
        dbCursor.c(2,track.mediaStoreId);
        dbCursor.i(3,track.title);
        dbCursor.i(4,track.artist);
        dbCursor.i(5,track.path);
        dbCursor.c(6,track.duration);
        dbCursor.i(7,track.album);
        dbCursor.i(8,track.genre);
        dbCursor.i(9,track.coverArt);
        dbCursor.c(10,track.trackId);
        // discNumber is the only nullable field here and takes its own branch when null.
        Integer integer0 = track.discNumber;
        if(integer0 == null) {
            dbCursor.g(11);
        }
        else {
            dbCursor.c(11, integer0.intValue());
        }

        dbCursor.i(12, track.folderName);
        dbCursor.c(13, track.albumId);
        dbCursor.c(14,track.artistId);
        dbCursor.c(15,track.genreId);
        dbCursor.c(16,track.year);
        dbCursor.c(17,track.size);
        dbCursor.c(18,track.dateAdded);
        dbCursor.c(19,track.orderInPlaylist);
        dbCursor.c(20,track.flags);
        dbCursor.c(21,track.coverStatus);
        dbCursor.c(22,track.status);
        dbCursor.c(23,track.createData);
        dbCursor.c(24,track.updateDate);
        dbCursor.i(25,track.attribute1);
        dbCursor.i(26,track.attribute2);
        dbCursor.i(27,track.attribute3);
        dbCursor.i(28,track.attribute4);
        dbCursor.i(29,track.attribute5);

    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `tracks` (`id`,`media_store_id`,`title`,`artist`,`path`,`duration`,`album`,`genre`,`cover_art`,`track_id`,`disc_number`,`folder_name`,`album_id`,`artist_id`,`genre_id`,`year`,`size`,`date_added`,`order_in_playlist`,`flags`,`coverStatus`,`status`,`create_data`,`update_date`,`attribute1`,`attribute2`,`attribute3`,`attribute4`,`attribute5`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }


}
