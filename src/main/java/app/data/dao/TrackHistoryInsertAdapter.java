/*
 * Writes a TrackRecord into trackHistory with INSERT OR REPLACE, binding its twelve fields to the
 * placeholders in order.
 */
package app.data.dao;

import androidx.room.EntityInsertAdapter;
import app.media3.TrackRecord;
import androidx.sqlite.SQLiteStatement;
public final class TrackHistoryInsertAdapter extends EntityInsertAdapter {
    @Override
    public final String createQuery() {
        // OR REPLACE makes a row that clashes on a unique key, such as an existing id, get
        // replaced rather than raise an error.
        return "INSERT OR REPLACE INTO `trackHistory` (`id`,`track_id`,`status`,`create_data`,`update_date`,`start_time`,`stop_time`,`attribute1`,`attribute2`,`attribute3`,`attribute4`,`attribute5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SQLiteStatement databaseCursor, final Object obj) {
        final TrackRecord trackRecord = (TrackRecord) obj;
        final Long rowId = trackRecord.id;
        // The id is a Long that may be null, so a null id is bound as SQL NULL; unboxing it for
        // bindLong would throw NullPointerException.
        if (rowId == null) {
            databaseCursor.bindNull(1);
        } else {
            databaseCursor.bindLong(1, rowId);
        }
        databaseCursor.bindLong(2, trackRecord.addedAtEpochMs);
        databaseCursor.bindLong(3, trackRecord.state);
        databaseCursor.bindLong(4, trackRecord.startedAtEpochMs);
        databaseCursor.bindLong(5, trackRecord.finishedAtEpochMs);
        databaseCursor.bindLong(6, trackRecord.durationMs);
        databaseCursor.bindLong(7, trackRecord.updatedAtEpochMs);
        databaseCursor.bindText(8, trackRecord.title);
        databaseCursor.bindText(9, trackRecord.artist);
        databaseCursor.bindText(10, trackRecord.album);
        databaseCursor.bindText(11, trackRecord.path);
        databaseCursor.bindText(12, trackRecord.albumArtUri);
    }
}
