package app.data.dao;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.batch.IdListAction;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import app.common.RowMapper1;
import app.entity.EntityWriteAction;
import app.files.GetRecentMusicContinuation;
import app.history.HistoryRowsQuery;
import app.media3.TrackRecord;
import app.records.RecordListQuery;
import app.status.StatusUpdateAction;
import androidx.room.util.DBUtil;
import i4.StringUtil;

/**
 * Runs each trackHistory operation through DBUtil. Reads pass the flags true, false and writes
 * pass false, true.
 */
public final class TrackHistoryDaoImpl implements PlayHistoryDao {
    @NotNull
    public final RoomDatabase database;
    @NotNull
    public final TrackHistoryInsertAdapter insertAdapter;

    public TrackHistoryDaoImpl(@NotNull RoomDatabase database) {
        super();
        this.database = database;
        this.insertAdapter = new TrackHistoryInsertAdapter();
    }

    @Override
    public final long insert(@NotNull TrackRecord trackRecord) {
        final EntityWriteAction action = new EntityWriteAction(2, this, trackRecord);
        // The action returns a Number, which is handed back as a long.
        return ((Number) DBUtil.performBlocking(this.database, false, true, action)).longValue();
    }

    @Override
    public final void updateStopTime(long trackId, long stopTime) {
        final UpdateStopTimeQuery query = new UpdateStopTimeQuery(stopTime, trackId);
        DBUtil.performBlocking(this.database, false, true, query);
    }

    @Override
    @NotNull
    public final LiveData listTrackHistory() {
        // The flow runs HistoryRowsQuery again whenever a write invalidates the trackHistory
        // table.
        return this.database.getInvalidationTracker().createFlow(new String[] { "trackHistory" }, false, new HistoryRowsQuery(3));
    }

    @Override
    public final TrackRecord lastTrackHistory() {
        final LatestTrackHistoryQuery query = new LatestTrackHistoryQuery(0);
        // Returns null when there is no history row with status 1.
        return (TrackRecord) DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    @NotNull
    public final List<TrackRecord> loadTracks(long first, long second) {
        final TrackHistoryRangeQuery query = new TrackHistoryRangeQuery(first, second);
        return (List) DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public final void updateHistory(long first, long second) {
        // HistoryUpdateQuery receives second before first.
        final HistoryUpdateQuery query = new HistoryUpdateQuery(second, first);
        DBUtil.performBlocking(this.database, false, true, query);
    }

    @Override
    public final Object getHistoryAsync(final long trackId, @NotNull final GetRecentMusicContinuation continuation) {
        final TrackIdQuery query = new TrackIdQuery(trackId, 2);
        return DBUtil.performSuspending(this.database, query, continuation, true, false);
    }

    @Override
    public final void updateHistoryEntry(long first, long second) {
        final HistoryEntryUpdateQuery query = new HistoryEntryUpdateQuery(first, second);
        DBUtil.performBlocking(this.database, false, true, query);
    }

    @Override
    public final TrackRecord getHistory(final long trackId) {
        final RecordIdQuery query = new RecordIdQuery(trackId, 2);
        return (TrackRecord) DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public final void updateStatus(final int status, @NotNull final List list) {
        // One placeholder per id follows the status placeholder, so the list size must match what
        // StatusUpdateAction binds. SQLite caps bound parameters, so a very long list can fail to
        // prepare. An empty list gives IN (), which matches no rows.
        final StringBuilder stringBuilder = new StringBuilder("UPDATE trackHistory SET status = ? WHERE track_id IN (");
        StringUtil.appendPlaceholders(list.size(), stringBuilder);
        final String sql = stringBuilder.append(")").toString();
        final StatusUpdateAction action = new StatusUpdateAction(status, sql, list);
        DBUtil.performBlocking(this.database, false, true, action);
    }

    @Override
    @NotNull
    public final List<TrackRecord> subscribeTracks() {
        final RecordListQuery query = new RecordListQuery(2);
        return (List) DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public final void deleteHistory(@NotNull final List<Long> list) {
        // Deletes every history row of each listed track_id; the same placeholder rules as
        // updateStatus apply.
        final StringBuilder stringBuilder = new StringBuilder("DELETE FROM trackHistory WHERE track_id IN (");
        StringUtil.appendPlaceholders(list.size(), stringBuilder);
        final String sql = stringBuilder.append(")").toString();
        final IdListAction action = new IdListAction(1, sql, list);
        DBUtil.performBlocking(this.database, false, true, action);
    }

    @Override
    @NotNull
    public final LiveData observeTrackHistory() {
        return this.database.getInvalidationTracker().createFlow(new String[] { "trackHistory" }, false, new RowMapper1(3));
    }
}
