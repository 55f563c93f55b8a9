/*
 * Overwrites title, attribute1 and attribute2 on every tracks row whose media_store_id equals the
 * stored id, executing once on the connection given to invoke and returning Unit.
 */
package app.data.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Updates the title, attribute1 and attribute2 columns of the track with the given media store id.
 */
public final class UpdateTrackTags implements Function1 {
    public final String title;
    public final String attribute1;
    public final String attribute2;
    /**
     * Compared with media_store_id in the WHERE clause, not with the id column of tracks.
     */
    public final long id;

    /**
     * The id comes first in the constructor but is bound last, as placeholder 4, after the three
     * text values.
     */
    public UpdateTrackTags(long id, String title, String attribute1, String attribute2) {
        this.title = title;
        this.attribute1 = attribute1;
        this.attribute2 = attribute2;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String title = this.title;
            String attribute1 = this.attribute1;
            String attribute2 = this.attribute2;
            long id = this.id;
            SQLiteStatement _stmt = ((SQLiteConnection) obj).prepare("UPDATE tracks SET title = ?, attribute1 = ?, attribute2 = ? WHERE media_store_id = ?");
            try {
                _stmt.bindText(1, title);
                _stmt.bindText(2, attribute1);
                _stmt.bindText(3, attribute2);
                _stmt.bindLong(4, id);
                // If no row has that media_store_id, the update changes nothing and raises no
                // error.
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
