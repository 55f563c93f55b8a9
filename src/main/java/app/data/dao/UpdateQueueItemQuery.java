/*
 * Marks the queue_items rows of one track as current and stores position in their last_position,
 * running one UPDATE on the connection DBUtil supplies.
 */
package app.data.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
public final class UpdateQueueItemQuery implements Function1 {
    public final int position;
    public final long trackId;

    public UpdateQueueItemQuery(final int position, final long trackId) {
        super();
        this.position = position;
        this.trackId = trackId;
    }

    @Override
    public final Object invoke(final Object obj) {
        try {
            final int position = this.position;
            final long trackId = this.trackId;
            SQLiteStatement cursor = ((SQLiteConnection) obj)
                    .prepare("UPDATE queue_items SET is_current = 1, last_position = ? WHERE track_id = ?");
            // The int position is widened to long for bindLong, so every int value fits. Position
            // 42 for track 5 sets is_current = 1 and last_position = 42 on each row with track_id
            // 5.
            long lastPosition = position;
            try {
                cursor.bindLong(1, lastPosition);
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
