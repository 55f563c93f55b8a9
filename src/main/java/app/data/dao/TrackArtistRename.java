/*
 * Copies an artist name into the artist text column of every track row with the given artist_id
 * and returns Unit, so those rows carry the new name.
 */
package app.data.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TrackArtistRename implements Function1 {
    public final String artistName;
    public final long artistId;

    public TrackArtistRename(String artistName, long artistId) {
        this.artistName = artistName;
        this.artistId = artistId;
    }

    @Override
    public final Object invoke(Object db) {
        androidx.sqlite.SQLiteConnection _connection = (androidx.sqlite.SQLiteConnection) db;
        final String _sql = "UPDATE tracks SET artist = ? WHERE artist_id = ?";
        final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindText(1, artistName);
            _stmt.bindLong(2, artistId);
            // One step updates all matching rows at once, and no matching row is not an error.
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }
}
