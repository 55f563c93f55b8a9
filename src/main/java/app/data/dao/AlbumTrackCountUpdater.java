/*
 * Sets track_cnt for one album row when invoked with a SQLiteConnection;
 * AlbumDaoImpl.updatePlaylistStatus runs it in a write transaction.
 */
package app.data.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlbumTrackCountUpdater implements Function1 {
    public final int $trackCount;
    public final long $id;

    public AlbumTrackCountUpdater(int trackCount, long id) {
        this.$trackCount = trackCount;
        this.$id = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int trackCount = this.$trackCount;
        long id = this.$id;
        SQLiteStatement query = ((SQLiteConnection) obj).prepare("UPDATE albums SET track_cnt = ? WHERE id = ?");
        try {
            // Placeholder 1 takes the new count and placeholder 2 the id, matching the order in
            // the SQL; an unknown id changes no rows.
            query.bindLong(1, trackCount);
            query.bindLong(2, id);
            query.step();
            return Unit.INSTANCE;
        } finally {
            query.close();
        }
    }
}
