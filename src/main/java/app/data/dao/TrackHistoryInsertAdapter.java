package app.data.dao;

import app.common.EntityInsertionAdapter;
import app.media3.TrackRecord;
import l4.DatabaseCursor;

public final class TrackHistoryInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // OR REPLACE deletes any row that conflicts on a key or unique column before inserting. An
        // existing id is overwritten rather than rejected.
        return "INSERT OR REPLACE INTO `trackHistory` (`id`,`track_id`,`status`,`create_data`,`update_date`,`start_time`,`stop_time`,`attribute1`,`attribute2`,`attribute3`,`attribute4`,`attribute5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final DatabaseCursor databaseCursor, final Object obj) {
        final TrackRecord trackRecord = (TrackRecord) obj;
        final Long rowId = trackRecord.rowId;
        // A null rowId is bound as NULL rather than as a number.
        if (rowId == null) {
            databaseCursor.bindNull(1);
        } else {
            databaseCursor.bindLong(1, rowId);
        }
        // Bind indexes are 1-based and follow the column list in createQuery, so reorder both
        // together.
        databaseCursor.bindLong(2, trackRecord.addedAt);
        databaseCursor.bindLong(3, trackRecord.state);
        databaseCursor.bindLong(4, trackRecord.startPosition);
        databaseCursor.bindLong(5, trackRecord.endPosition);
        databaseCursor.bindLong(6, trackRecord.durationMs);
        databaseCursor.bindLong(7, trackRecord.updatedAt);
        databaseCursor.bindText(8, trackRecord.title);
        databaseCursor.bindText(9, trackRecord.artist);
        databaseCursor.bindText(10, trackRecord.album);
        databaseCursor.bindText(11, trackRecord.path);
        databaseCursor.bindText(12, trackRecord.albumArtUri);
    }
}
