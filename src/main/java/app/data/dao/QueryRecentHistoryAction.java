/*
 * Runs as a Function1 on a SQLite connection. It returns up to 100 trackHistory rows with status 1
 * that lie fully inside a time window, newest start first, each mapped to a TrackRecord. The
 * window bounds are fixed at construction, and invoke prepares, binds, steps and closes its own
 * statement.
 */
package app.data.dao;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import app.media3.TrackRecord;

public final class QueryRecentHistoryAction implements Function1 {
    public final long startTime;

    public final long stopTime;

    public QueryRecentHistoryAction(long startTime, long stopTime) {
        this.startTime = startTime;
        this.stopTime = stopTime;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long startTime = this.startTime;
        long stopTime = this.stopTime;
        // A row counts only if it starts at or after startTime and stops at or before stopTime:
        // with a window of 1000 to 5000, a row from 2000 to 4000 is kept, while rows from 900 to
        // 3000 or from 4000 to 6000 are not.
        androidx.sqlite.SQLiteStatement prepare = ((androidx.sqlite.SQLiteConnection) obj).prepare("SELECT * FROM trackHistory WHERE start_time >= ? and stop_time <= ? and status = 1 ORDER BY start_time DESC LIMIT 100");
        try {
            prepare.bindLong(1, startTime);
            prepare.bindLong(2, stopTime);
            // Column positions are looked up by name once, before stepping, and each lookup throws
            // if that column is missing from the result.
            int columnIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
            int columnIndex2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "track_id");
            int columnIndex3 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "status");
            int columnIndex4 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "create_data");
            int columnIndex5 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "update_date");
            int columnIndex6 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "start_time");
            int columnIndex7 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "stop_time");
            int columnIndex8 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "attribute1");
            int columnIndex9 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "attribute2");
            int columnIndex10 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "attribute3");
            int columnIndex11 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "attribute4");
            int columnIndex12 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "attribute5");
            ArrayList arrayList = new ArrayList<>();
            while (prepare.step()) {
                // Only id is read as nullable; the other numeric columns go through getLong, which
                // in SQLite yields 0 for a NULL value.
                Long l = prepare.isNull(columnIndex) ? null : Long.valueOf(prepare.getLong(columnIndex));
                long j = prepare.getLong(columnIndex2);
                // status is read as a long and narrowed to int.
                int i = (int) prepare.getLong(columnIndex3);
                long j2 = prepare.getLong(columnIndex4);
                long j3 = prepare.getLong(columnIndex5);
                long j4 = prepare.getLong(columnIndex6);
                long j5 = prepare.getLong(columnIndex7);
                String text = prepare.getText(columnIndex8);
                String text2 = prepare.getText(columnIndex9);
                String text3 = prepare.getText(columnIndex10);
                String text4 = prepare.getText(columnIndex11);
                String text5 = prepare.getText(columnIndex12);
                arrayList.add(new TrackRecord(l, j, i, j2, j3, j4, j5, text, text2, text3, text4, text5));
            }
            return arrayList;
        } finally {
            prepare.close();
        }
    }
}
