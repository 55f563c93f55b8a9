/*
 * Reads and writes play_statistics_model rows through Room's DBUtil.performBlocking: reads run
 * read-only without a transaction, and the insert runs writable inside one. The two aggregate
 * reads pass a single-value query to Rows.number and unwrap the boxed result to a long, while
 * insertStatistic returns the SQLite rowid from the adapter.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;
import app.media3.PlaybackRecord;

public final class PlayStatisticsDaoImpl implements PlayStatisticsDao {
    @NotNull
    public final androidx.room.RoomDatabase __db;
    @NotNull
    public final PlayStatisticsInsertAdapter __insertAdapterOfPlaybackRecord;

    public PlayStatisticsDaoImpl(@NotNull androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfPlaybackRecord = new PlayStatisticsInsertAdapter();
    }

    @Override
    public final long getLastId() {
        // Ordering by id descending with LIMIT 1 picks the largest id, e.g. stored ids 3, 7 and 5
        // give 7.
        return ((Number)androidx.room.util.DBUtil.performBlocking(this.__db, true, false, (Function1) connection -> Rows.number((SQLiteConnection) connection, "SELECT id FROM play_statistics_model ORDER BY id DESC LIMIT 1"))).longValue();
    }

    @Override
    public final long insertStatistic(@NotNull PlaybackRecord stat) {
        return ((Number)androidx.room.util.DBUtil.performBlocking(this.__db, false, true, (Function1) connection -> this.__insertAdapterOfPlaybackRecord.insertAndReturnId((SQLiteConnection) connection, stat))).longValue();
    }

    @Override
    public final long totalPlayDuration() {
        return ((Number) androidx.room.util.DBUtil.performBlocking(this.__db, true, false, (Function1) connection -> Rows.number((SQLiteConnection) connection, "SELECT SUM(total_duration) FROM play_statistics_model"))).longValue();
    }
}
