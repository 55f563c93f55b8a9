/*
 * Implements the play-history DAO over Room. Each data method wraps its SQL in a connection
 * function (a query class, a Rows helper or a lambda) and runs it through DBUtil, blocking in
 * every method except loadHistorySuspend. The methods that take a list of track ids build their IN
 * clause at call time, with one placeholder per id. The two observe methods return LiveData that
 * re-runs its function whenever trackHistory is invalidated.
 */
package app.data.dao;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import kotlin.coroutines.Continuation;
import app.media3.TrackRecord;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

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
        // One adapter instance is reused by every insert call.
        this.insertAdapter = new TrackHistoryInsertAdapter();
    }

    @Override
    public final long insert(@NotNull TrackRecord trackRecord) {
        // The boxed row id from insertAndReturnId is unboxed by the Number cast below.
        final Function1 action = connection -> insertAdapter.insertAndReturnId((SQLiteConnection) connection, trackRecord);
        return ((Number) DBUtil.performBlocking(this.database, false, true, action)).longValue();
    }

    @Override
    public final void deleteHistory(long trackId, long stopTime) {
        final UpdateStopTimeQuery query = new UpdateStopTimeQuery(stopTime, trackId);
        DBUtil.performBlocking(this.database, false, true, query);
    }

    @Override
    @NotNull
    public final LiveData observeHistory() {
        return this.database.getInvalidationTracker().createLiveData(new String[] { "trackHistory" }, false, new TrackAndHistoryQuery(0L, 2));
    }

    @Override
    public final TrackRecord getLatest() {
        // Uses the same statement as branch 0 of LatestTrackHistoryQuery: the newest row with
        // status 1 by start_time, or null when there is none.
        final Function1 query = Rows.firstQuery("SELECT * FROM trackHistory WHERE status = 1 ORDER BY start_time DESC LIMIT 1", Rows.HISTORY);
        return (TrackRecord) DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    @NotNull
    public final List<TrackRecord> getHistoryBetween(long first, long second) {
        final QueryRecentHistoryAction query = new QueryRecentHistoryAction(first, second);
        return (List) DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public final void updateStartTime(long first, long second) {
        final UpdateStartTimeAction query = new UpdateStartTimeAction(second, first);
        DBUtil.performBlocking(this.database, false, true, query);
    }

    @Override
    public final Object loadHistorySuspend(final long startTime, @NotNull final Continuation continuation) {
        final TrackAndHistoryQuery query = new TrackAndHistoryQuery(startTime, 2);
        // Suspends instead of blocking: the result reaches the caller through the continuation,
        // and the returned Object is either that result or a suspension marker.
        return DBUtil.performSuspending(this.database, true, false, query, continuation);
    }

    @Override
    public final void updateTrackId(long first, long second) {
        final UpdateHistoryTrackIdAction query = new UpdateHistoryTrackIdAction(first, second);
        DBUtil.performBlocking(this.database, false, true, query);
    }

    @Override
    public final TrackRecord getHistoryById(final long trackId) {
        final ArtistLookupQuery query = new ArtistLookupQuery(trackId, 2);
        return (TrackRecord) DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public final void updateStatusList(final int status, @NotNull final List list) {
        // The placeholders come from list.size(), and ExecuteIdListQuery binds the ids in the same
        // order. For status 2 and ids [7, 9], the SQL becomes UPDATE trackHistory SET status = ?
        // WHERE track_id IN (?,?), with 2 at 1, 7 at 2 and 9 at 3.
        final StringBuilder stringBuilder = new StringBuilder("UPDATE trackHistory SET status = ? WHERE track_id IN (");
        StringUtil.appendPlaceholders(stringBuilder, list.size());
        final String sql = stringBuilder.append(")").toString();
        final ExecuteIdListQuery action = new ExecuteIdListQuery(status, sql, list);
        DBUtil.performBlocking(this.database, false, true, action);
    }

    @Override
    @NotNull
    public final List<TrackRecord> getAllHistory() {
        final TrackAndHistoryQuery query = new TrackAndHistoryQuery(0L, 2);
        return (List) DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public final void deleteByIds(@NotNull final List<Long> list) {
        // The SQL gets one placeholder per id in list and nothing else, so IdListStatement has
        // only the ids to bind.
        final StringBuilder stringBuilder = new StringBuilder("DELETE FROM trackHistory WHERE track_id IN (");
        StringUtil.appendPlaceholders(stringBuilder, list.size());
        final String sql = stringBuilder.append(")").toString();
        final IdListStatement action = new IdListStatement(sql, list);
        DBUtil.performBlocking(this.database, false, true, action);
    }

    @Override
    @NotNull
    public final LiveData observeHistoryCount() {
        // The track ids of the latest 100 plays, newest first: the statement of RowMapper1's
        // history branch.
        final Function1 query = connection -> {
            final SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT track_id FROM trackHistory WHERE status = 1  ORDER BY start_time DESC LIMIT 100");
            try {
                final java.util.ArrayList<Long> ids = new java.util.ArrayList<>();
                // Column 0 is track_id, the only column selected; rows come newest first and stop
                // at 100.
                while (statement.step()) {
                    ids.add(statement.getLong(0));
                }
                return ids;
            } finally {
                // Closed in finally so the statement is released even when a read throws.
                statement.close();
            }
        };
        // false means the query does not run in a transaction. Each change to trackHistory makes
        // the LiveData re-run the lambda and publish a fresh list.
        return this.database.getInvalidationTracker().createLiveData(new String[] { "trackHistory" }, false, query);
    }
}
