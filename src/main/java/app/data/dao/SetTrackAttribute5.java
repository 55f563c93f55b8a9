package app.data.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Sets the attribute5 column of the track with the given media store id to 1. */
public final class SetTrackAttribute5 implements Function1 {
    /**
     * The value is an int media store id and is widened to long when bound.
     */
    public final int mediaStoreId;

    public SetTrackAttribute5(int i) {
        this.mediaStoreId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int mediaStoreId = this.mediaStoreId;
            // Every row with this media store id gets the value. If none matches, nothing changes.
            SQLiteStatement _stmt = ((SQLiteConnection) obj).prepare("UPDATE tracks SET attribute5 = ? WHERE media_store_id = ?");
            // This is the fixed value written to attribute5.
            long flag = 1;
            try {
                _stmt.bindLong(1, flag);
                _stmt.bindLong(2, mediaStoreId);
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
