/*
 * Repoints trackHistory rows from one track id to another with a single UPDATE on the given
 * connection and returns Unit; every row with the old id changes, and finding none is not an
 * error.
 */
package app.data.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateHistoryTrackIdAction implements Function1 {
    public final long newTrackId;
    public final long oldTrackId;

    /**
     * The new id comes first; passing the two in the other order reverses the move.
     */
    public UpdateHistoryTrackIdAction(long newTrackId, long oldTrackId) {
        this.newTrackId = newTrackId;
        this.oldTrackId = oldTrackId;
    }

    @Override
    public final Object invoke(Object obj) {
        long newTrackId = this.newTrackId;
        long oldTrackId = this.oldTrackId;
        androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) obj).prepare("UPDATE trackHistory SET track_id = ? WHERE track_id = ?");
        try {
            statement.bindLong(1, newTrackId);
            statement.bindLong(2, oldTrackId);
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
