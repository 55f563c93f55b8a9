/*
 * Moves trackPlayList entries from one track id to another with one UPDATE on the given
 * connection, closing the statement in finally.
 */
package app.data.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
public final class UpdateTrackPlaylistIdQuery implements Function1 {
    public final long newTrackId;
    public final long oldTrackId;

    /**
     * The order is new id, then old id, matching the placeholder order of the SQL; swapping them
     * would move the entries the other way.
     */
    public UpdateTrackPlaylistIdQuery(final long newTrackId, final long oldTrackId) {
        super();
        this.newTrackId = newTrackId;
        this.oldTrackId = oldTrackId;
    }

    @Override
    public final Object invoke(final Object obj) {
        try {
            final long newTrackId = this.newTrackId;
            final long oldTrackId = this.oldTrackId;
            SQLiteStatement cursor = ((SQLiteConnection) obj).prepare("UPDATE trackPlayList SET track_id = ? WHERE track_id = ?");
            try {
                cursor.bindLong(1, newTrackId);
                cursor.bindLong(2, oldTrackId);
                // Every row with the old track_id is rewritten; if none match, the step changes
                // nothing and raises no error.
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
