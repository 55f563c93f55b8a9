/*
 * Binds a TrackModel to the 29 placeholders of an INSERT OR REPLACE into tracks, strictly by
 * position in the column list of createQuery. Room's EntityInsertAdapter calls the protected bind
 * when it inserts. The public overload lets code that prepared the statement itself reuse the same
 * mapping.
 */
package app.data.dao;

import app.media3.TrackModel;

public final class TrackInsertAdapter extends androidx.room.EntityInsertAdapter {
    // INSERT OR REPLACE INTO `tracks` (`id`,`media_store_id`,`title`,`artist`,`path`,`duration`,`album`,`genre`,`cover_art`,`track_id`,`disc_number`,`folder_name`,`album_id`,`artist_id`,`genre_id`,`year`,`size`,`date_added`,`order_in_playlist`,`flags`,`coverStatus`,`status`,`create_data`,`update_date`,`attribute1`,`attribute2`,`attribute3`,`attribute4`,`attribute5`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)

    /** Binds one track to a tracks INSERT statement its caller prepared (ClickListenerFactory type 5). */
    public final void bind(androidx.sqlite.SQLiteStatement dbCursor, TrackModel track) {
        // The cast to Object selects the protected override instead of recursing into this
        // overload.
        bind(dbCursor, (Object) track);
    }

    @Override
    protected final void bind(androidx.sqlite.SQLiteStatement dbCursor, Object entity) {
        TrackModel track = (TrackModel) entity;
        // The statement wraps this first value in nullif(?, 0), so an id of 0 reaches SQLite as
        // NULL and a new key is assigned rather than row 0 being replaced.
        dbCursor.bindLong(1,track.id);
        dbCursor.bindLong(2,track.mediaStoreId);
        dbCursor.bindText(3,track.title);
        dbCursor.bindText(4,track.artist);
        dbCursor.bindText(5,track.path);
        dbCursor.bindLong(6,track.duration);
        dbCursor.bindText(7,track.album);
        dbCursor.bindText(8,track.genre);
        dbCursor.bindText(9,track.coverArt);
        dbCursor.bindLong(10,track.trackId);
        Integer integer0 = track.discNumber;
        // disc_number is the only nullable numeric field here; a null Integer is stored as SQL
        // NULL rather than 0.
        if(integer0 == null) {
            dbCursor.bindNull(11);
        }
        else {
            dbCursor.bindLong(11, integer0.intValue());
        }

        // From here on each bind index must keep following the column list; inserting a column
        // means renumbering every later bind and extending the VALUES list.
        dbCursor.bindText(12, track.folderName);
        dbCursor.bindLong(13, track.albumId);
        dbCursor.bindLong(14,track.artistId);
        dbCursor.bindLong(15,track.genreId);
        dbCursor.bindLong(16,track.year);
        dbCursor.bindLong(17,track.size);
        dbCursor.bindLong(18,track.dateAdded);
        dbCursor.bindLong(19,track.orderInPlaylist);
        dbCursor.bindLong(20,track.flags);
        dbCursor.bindLong(21,track.coverStatus);
        dbCursor.bindLong(22,track.status);
        dbCursor.bindLong(23,track.createData);
        dbCursor.bindLong(24,track.updateDate);
        dbCursor.bindText(25,track.attribute1);
        dbCursor.bindText(26,track.attribute2);
        dbCursor.bindText(27,track.attribute3);
        dbCursor.bindText(28,track.attribute4);
        dbCursor.bindText(29,track.attribute5);

    }

    @Override
    protected final String createQuery() {
        return "INSERT OR REPLACE INTO `tracks` (`id`,`media_store_id`,`title`,`artist`,`path`,`duration`,`album`,`genre`,`cover_art`,`track_id`,`disc_number`,`folder_name`,`album_id`,`artist_id`,`genre_id`,`year`,`size`,`date_added`,`order_in_playlist`,`flags`,`coverStatus`,`status`,`create_data`,`update_date`,`attribute1`,`attribute2`,`attribute3`,`attribute4`,`attribute5`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }


}
