/*
 * Sets track_cnt of one artists row, matched by id, when invoked with a SQLiteConnection, and
 * returns Unit. ArtistDao2 runs it in a write transaction.
 */
package app.data.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArtistTrackCountUpdate implements Function1 {
    public final int trackCount;
    public final long artistId;

    public ArtistTrackCountUpdate(int trackCount, long artistId) {
        this.trackCount = trackCount;
        this.artistId = artistId;
    }

    @Override
    public final Object invoke(Object db) {
        androidx.sqlite.SQLiteConnection _connection = (androidx.sqlite.SQLiteConnection) db;
        final String _sql = "UPDATE artists SET track_cnt = ? WHERE id = ?";
        final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindLong(1, trackCount);
            _stmt.bindLong(2, artistId);
            // One step runs the UPDATE, and an id with no row changes nothing without error. The
            // finally closes the statement even if binding or stepping throws.
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }
}
