/*
 * Sets cover_art on track rows chosen by media_store_id, not by id, when invoked with a
 * SQLiteConnection, and returns Unit.
 */
package app.data.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TrackCoverArtUpdate implements Function1 {
    public final String coverArt;
    public final long mediaStoreId;

    public TrackCoverArtUpdate(String coverArt, long mediaStoreId) {
        this.coverArt = coverArt;
        this.mediaStoreId = mediaStoreId;
    }

    @Override
    public final Object invoke(Object db) {
        androidx.sqlite.SQLiteConnection _connection = (androidx.sqlite.SQLiteConnection) db;
        final String _sql = "UPDATE tracks SET cover_art = ? WHERE media_store_id = ?";
        final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindText(1, coverArt);
            _stmt.bindLong(2, mediaStoreId);
            // Every row sharing this media_store_id gets the same value, and with no match nothing
            // changes.
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }
}
