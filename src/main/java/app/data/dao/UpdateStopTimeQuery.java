/*
 * Sets stop_time on the trackHistory rows of one track through a single UPDATE on the given
 * connection, closing the statement in finally.
 */
package app.data.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
public final class UpdateStopTimeQuery implements Function1 {
    public final long stopTime;
    public final long trackId;

    public UpdateStopTimeQuery(final long stopTime, final long trackId) {
        super();
        this.stopTime = stopTime;
        this.trackId = trackId;
    }

    @Override
    public final Object invoke(final Object obj) {
        try {
            final long stopTime = this.stopTime;
            final long trackId = this.trackId;
            // The WHERE clause matches on track_id alone, so every history row of that track gets
            // the same stop_time, not just the newest one. Zero matching rows is not an error.
            SQLiteStatement cursor = ((SQLiteConnection) obj).prepare("UPDATE trackHistory SET stop_time = ? WHERE track_id = ?");
            try {
                cursor.bindLong(1, stopTime);
                cursor.bindLong(2, trackId);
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
