/*
 * Sets start_time on the trackHistory rows of one track with a single UPDATE on the given
 * connection and returns Unit.
 */
package app.data.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateStartTimeAction implements Function1 {
    public final long startTime;
    public final long trackId;

    public UpdateStartTimeAction(long startTime, long trackId) {
        this.startTime = startTime;
        this.trackId = trackId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long startTime = this.startTime;
        long trackId = this.trackId;
        // Every history row with this track_id is updated, not only the latest one; if none
        // matches, the table is left unchanged.
        androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) obj).prepare("UPDATE trackHistory SET start_time = ? WHERE track_id = ?");
        try {
            statement.bindLong(1, startTime);
            statement.bindLong(2, trackId);
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
