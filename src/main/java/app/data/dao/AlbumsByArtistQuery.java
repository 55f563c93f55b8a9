/*
 * Wraps one of two unrelated actions as a Function1, chosen by the variant fixed at construction.
 * Variant 0 runs a query on a SQLiteConnection and returns the albums of an artist that have at
 * least one track, built as AlbumModel objects. Any other variant casts its argument to a Media3
 * Player, sets SimpleMusicPlayer.actionPending and seeks. The caller must pass an argument of the
 * type the variant expects, or the cast fails with a ClassCastException.
 */
package app.data.dao;

import java.util.ArrayList;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.media3.AlbumModel;
import app.playback.control.SimpleMusicPlayer;
import androidx.media3.common.Player;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Variant 0 treats value as an artist id and the argument as a SQLiteConnection; any other
 * variant treats value as a seek position and the argument as a MediaItemSource.
 */
public final class AlbumsByArtistQuery implements Function1 {
    public final int variant;
    public final long value;

    public AlbumsByArtistQuery(long value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // variant 0 loads the albums of an artist, any other seeks the given player to a position
        switch (this.variant) {
            case 0:
                long artistId = this.value;
                SQLiteStatement query = ((SQLiteConnection) obj).prepare("SELECT * FROM albums WHERE artist_id = ? AND track_cnt > 0");
                try {
                    query.bindLong(1, artistId);
                    // Column indices are looked up once by name before the loop, so the mapping
                    // does not depend on the column order of the albums table.
                    int idColumn = SQLiteStatementUtil.getColumnIndex(query, "id");
                    int artistColumn = SQLiteStatementUtil.getColumnIndex(query, "artist");
                    int titleColumn = SQLiteStatementUtil.getColumnIndex(query, "title");
                    int coverArtColumn = SQLiteStatementUtil.getColumnIndex(query, "cover_art");
                    int yearColumn = SQLiteStatementUtil.getColumnIndex(query, "year");
                    int trackCountColumn = SQLiteStatementUtil.getColumnIndex(query, "track_cnt");
                    int artistIdColumn = SQLiteStatementUtil.getColumnIndex(query, "artist_id");
                    int dateAddedColumn = SQLiteStatementUtil.getColumnIndex(query, "date_added");
                    int statusColumn = SQLiteStatementUtil.getColumnIndex(query, "status");
                    int createdDateColumn = SQLiteStatementUtil.getColumnIndex(query, "create_data");
                    int updateDateColumn = SQLiteStatementUtil.getColumnIndex(query, "update_date");
                    int attribute1Column = SQLiteStatementUtil.getColumnIndex(query, "attribute1");
                    int attribute2Column = SQLiteStatementUtil.getColumnIndex(query, "attribute2");
                    int attribute3Column = SQLiteStatementUtil.getColumnIndex(query, "attribute3");
                    int attribute4Column = SQLiteStatementUtil.getColumnIndex(query, "attribute4");
                    int attribute5Column = SQLiteStatementUtil.getColumnIndex(query, "attribute5");
                    ArrayList albums = new ArrayList();
                    // Each step moves to the next row; with no matching rows the loop never runs
                    // and an empty list is returned.
                    while (query.step()) {
                        // Constructor arguments follow the same field order the insert adapter
                        // binds; year, track count, date added and status are read as long and
                        // narrowed to int.
                        albums.add(new AlbumModel(query.getLong(idColumn), query.getText(artistColumn), query.getText(titleColumn), query.getText(coverArtColumn), (int) query.getLong(yearColumn), (int) query.getLong(trackCountColumn), query.getLong(artistIdColumn), (int) query.getLong(dateAddedColumn), (int) query.getLong(statusColumn), query.getLong(createdDateColumn), query.getLong(updateDateColumn), query.getText(attribute1Column), query.getText(attribute2Column), query.getText(attribute3Column), query.getText(attribute4Column), query.getText(attribute5Column)));
                    }
                    return albums;
                } finally {
                    query.close();
                }
            default:
                Player player = (Player) obj;
                // The static flag is raised before seekTo, so code that runs during or after the
                // seek already sees it set.
                SimpleMusicPlayer.actionPending = true;
                // Player.seekTo(long) seeks within the current item, so value is used here as a
                // position in milliseconds.
                player.seekTo(this.value);
                return Unit.INSTANCE;
        }
    }
}
