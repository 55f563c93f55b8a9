/*
 * Counts rows in the trackPlayList table that link one track to one playlist. Run as a Function1
 * against a SQLiteConnection, it returns the count boxed as an Integer.
 */
package app.data.dao;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
public final class TrackPlaylistCountQuery implements Function1 {
    public final long playlistId;
    public final long trackId;

    public TrackPlaylistCountQuery(long trackId, long playlistId) {
        this.trackId = trackId;
        this.playlistId = playlistId;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteConnection _connection = (SQLiteConnection) connection;
        String _sql = "SELECT COUNT(*) FROM trackPlayList WHERE track_id = ? and playlists_id= ?";
        int _argIndex = 1;
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindLong(_argIndex, trackId);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, playlistId);
            // COUNT(*) yields one row, so this branch returns 0 only if no row is produced. The
            // finally block closes the statement even when binding or stepping throws.
            if (_stmt.step()) {
                return (int) _stmt.getLong(0);
            } else {
                return 0;
            }
        } finally {
            _stmt.close();
        }
    }
}
