/*
 * Deletes the artists row whose primary key equals the stored id, running the statement once on
 * the connection passed to invoke and returning Unit.
 */
package app.data.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Deletes one artist row by primary key. */
public final class DeleteArtistById implements Function1 {
    public final long id;

    public DeleteArtistById(long id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            long id = this.id;
            SQLiteStatement _stmt = ((SQLiteConnection) obj).prepare("DELETE FROM artists WHERE id = ?");
            try {
                _stmt.bindLong(1, id);
                // A single step executes the delete; an id with no matching row removes nothing
                // and raises no error.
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
