/*
 * Reads playlist track rows for whatever connection invoke is given: invoke prepares one of two
 * SELECT statements by mode, binds the playlist id only when filtering, then turns each row into a
 * SongRecord and returns them all as an ArrayList. Column positions are looked up by name before
 * stepping, and the statement is closed in a finally block.
 */
package app.data.dao;

import java.util.ArrayList;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.media3.SongRecord;
import kotlin.jvm.functions.Function1;

/**
 * Live rows of trackPlayList as SongRecords, newest first: mode 0 reads the rows of every
 * playlist, mode 1 only those of the playlist whose id is given. Rows with a status other than 1
 * are left out, as everywhere else in the playlist queries.
 */
public final class PlaylistTrackRowsQuery implements Function1 {
    /**
     * Read only when mode is not 0; with mode 0 it is never bound.
     */
    public final long playlistId;
    public final int mode;

    public PlaylistTrackRowsQuery(long playlistId, int mode) {
        this.playlistId = playlistId;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteStatement statement;
        // Only 0 selects every playlist; any other value, not just 1, takes the filtered branch,
        // so mode 2 also reads the one playlist.
        if (mode == 0) {
            statement = ((SQLiteConnection) obj).prepare("SELECT * FROM trackPlayList WHERE status = 1 ORDER BY create_data DESC");
        } else {
            statement = ((SQLiteConnection) obj).prepare("SELECT * FROM trackPlayList WHERE playlists_id = ? AND status = 1 ORDER BY create_data DESC");
            // playlists_id is the statement's only placeholder, at index 1.
            statement.bindLong(1, playlistId);
        }
        try {
            // Each index is resolved once, so column order in the table does not matter; a missing
            // column throws before any row is read.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int trackIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "track_id");
            int playlistIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "playlists_id");
            int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
            int createDataIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_data");
            int updateDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_date");
            int attribute1Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute1");
            int attribute2Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute2");
            int attribute3Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute3");
            int attribute4Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute4");
            int attribute5Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute5");
            ArrayList rows = new ArrayList();
            while (statement.step()) {
                // id alone is null-checked and may come back as a null Long; status is read as a
                // long and narrowed to int.
                Long id = statement.isNull(idIndex) ? null : Long.valueOf(statement.getLong(idIndex));
                rows.add(new SongRecord(id, statement.getLong(trackIdIndex), statement.getLong(playlistIdIndex), (int) statement.getLong(statusIndex), statement.getLong(createDataIndex), statement.getLong(updateDateIndex), statement.getText(attribute1Index), statement.getText(attribute2Index), statement.getText(attribute3Index), statement.getText(attribute4Index), statement.getText(attribute5Index)));
            }
            return rows;
        } finally {
            // Runs whether mapping finishes or throws.
            statement.close();
        }
    }
}
