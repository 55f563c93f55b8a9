/*
 * Sets a playlist's cover art on a connection unless that playlist is marked as manually covered.
 * The statement is stepped once and closed even when a step fails.
 */
package app.data.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
public final class UpdatePlaylistCoverQuery implements Function1 {
    public final String coverArt;
    public final long playlistId;

    public UpdatePlaylistCoverQuery(final String coverArt, final long playlistId) {
        super();
        this.coverArt = coverArt;
        this.playlistId = playlistId;
    }

    @Override
    public final Object invoke(final Object obj) {
        try {
            final String coverArt = this.coverArt;
            final long playlistId = this.playlistId;
            SQLiteStatement cursor = ((SQLiteConnection) obj)
                    .prepare("UPDATE playlists SET cover_art = ? WHERE id = ? AND manual_update_cover != 1");
            try {
                cursor.bindText(1, coverArt);
                cursor.bindLong(2, playlistId);
                cursor.step();
            } finally {
                cursor.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
